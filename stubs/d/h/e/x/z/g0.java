// Stand-in for a Firestore core query (shrunk name): the collection path it reads.
package d.h.e.x.z;

import d.h.e.x.c0.s;

public class g0 {
    public final s path;

    public g0(s path) {
        this.path = path;
    }
}
