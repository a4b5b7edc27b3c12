// Stand-in for ExoPlayer's load error handling policy (shrunk name d.h.b.b.m1.t; a renderer, not
// served): a token.
package d.h.b.b.m1;

public class t {
}
