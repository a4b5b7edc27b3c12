// Stand-in for Firebase Messaging's remote message (shrunk name): its data a, and its
// notification b once read.
package d.h.e.e0;

import android.os.Bundle;

public class n0 {
    public final Bundle a;
    public b_2 b;

    public n0(Bundle data) {
        this.a = data;
    }

    /** The notification part: a is its text. */
    public static class b_2 {
        public final String a;

        /** The second argument is not used here. */
        public b_2(l0 params, Object unused) {
            // Reads "body"; Firebase reads the gcm.n.body key.
            this.a = params.data.getString(l0.BODY);
        }
    }
}
