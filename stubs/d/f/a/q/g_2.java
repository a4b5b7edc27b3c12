// Stand-in for Glide's request options (shrunk name d.f.a.q.g_2): accepted as called, no effect.
package d.f.a.q;

import d.f.a.m.x.c.i_2;
import d.f.a.m.x.c.l_2;

public class g_2 {

    /** Sets a downsample strategy and a transformation; accepted, no effect. */
    public g_2 o(l_2 strategy, i_2 transformation) {
        return this;
    }
}
