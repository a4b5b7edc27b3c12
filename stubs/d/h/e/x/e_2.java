// Stand-in for a Firestore collection reference (shrunk name): a query over all its documents.
package d.h.e.x;

import com.google.firebase.firestore.FirebaseFirestore;

import d.h.e.x.c0.s;
import d.h.e.x.z.g0;

public class e_2 extends r {
    public e_2(s path, FirebaseFirestore firestore) {
        super(new g0(path), firestore);
    }
}
