// Stand-in for ExoPlayer's extractors factory (shrunk name d.h.b.b.d1.e_2; a renderer, not
// served): a token.
package d.h.b.b.d1;

public class e_2 {
}
