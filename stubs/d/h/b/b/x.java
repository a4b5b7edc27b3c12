// Stand-in for ExoPlayer's load control (shrunk name d.h.b.b.x; a renderer, not served): a token.
package d.h.b.b;

public class x {
}
