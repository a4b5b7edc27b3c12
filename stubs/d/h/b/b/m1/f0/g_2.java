// Stand-in for ExoPlayer's cache data source factory (shrunk name d.h.b.b.m1.f0.g_2; a renderer,
// not served): keeps its cache and upstream factory, reads nothing.
package d.h.b.b.m1.f0;

import d.h.b.b.m1.q;

public class g_2 {

    public final u cache;
    public final q upstream;

    public g_2(u cache, q upstream, int flags) {
        this.cache = cache;
        this.upstream = upstream;
    }
}
