// Stand-in for ExoPlayer's analytics collector (shrunk name d.h.b.b.y0.a_2; a renderer, not
// served): a token.
package d.h.b.b.y0;

import d.h.b.b.n1.f_2;

public class a_2 {

    public a_2(f_2 clock) {
    }
}
