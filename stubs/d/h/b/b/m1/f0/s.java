// Stand-in for ExoPlayer's least-recently-used cache evictor (shrunk name d.h.b.b.m1.f0.s; a
// renderer, not served): keeps its maximum size, evicts nothing.
package d.h.b.b.m1.f0;

public class s {

    public final long maxBytes;

    public s(long maxBytes) {
        this.maxBytes = maxBytes;
    }
}
