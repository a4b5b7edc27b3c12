// Stand-in for ExoPlayer's track selector (shrunk name d.h.b.b.k1.c_2; a renderer, not served):
// a token.
package d.h.b.b.k1;

public class c_2 {
}
