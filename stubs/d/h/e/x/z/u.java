// Stand-in for the Firestore client (shrunk name): its datastore and its async queue d_4.
package d.h.e.x.z;

import android.content.Context;

import d.h.e.x.f0.n;
import d.h.e.x.l_2;

public class u {
    public final o datastore;
    public final n d_4;

    /** Context, settings and the three providers are not used here. */
    public u(Context context, o datastore, l_2 settings, n queue, Object credentials, Object appCheck,
             Object metadata) {
        this.datastore = datastore;
        this.d_4 = queue;
    }
}
