// Stand-in for a Firestore query (shrunk name): the core query and its Firestore instance.
package d.h.e.x;

import com.google.firebase.firestore.FirebaseFirestore;

import d.h.e.x.z.g0;

public class r {
    public final g0 a;
    public final FirebaseFirestore b_4;

    public r(g0 query, FirebaseFirestore firestore) {
        this.a = query;
        this.b_4 = firestore;
    }

    /** Checks that the Firestore client exists. */
    public void a() {
        if (b_4.h == null) {
            throw new IllegalStateException("The Firestore client has not been created");
        }
    }
}
