// Stand-in for the Firestore component (shrunk name): the instances by database id, and what
// they are built from.
package d.h.e.x;

import android.content.Context;

import com.google.firebase.firestore.FirebaseFirestore;

import d.h.e.i_2;

import java.util.HashMap;
import java.util.Map;

public class m {
    public final Map<String, FirebaseFirestore> a = new HashMap<>();
    public final i_2 b;
    public final Context c;
    /** Credentials, app-check and metadata providers: none here. */
    public final Object d = null;
    public final Object e = null;
    public final Object f = null;

    public m(i_2 app) {
        this.b = app;
        this.c = app.getContext();
    }
}
