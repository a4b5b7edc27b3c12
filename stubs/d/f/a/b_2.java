// Stand-in for Glide's entry point (shrunk name d.f.a.b_2): hands out request managers that load
// a File, a drawable resource id or a URL string into an ImageView.
package d.f.a;

import android.app.Activity;
import android.content.Context;

public class b_2 {

    private static b_2 instance;

    /** Request-manager source, as read by `b_2.b(context).h.d(activity)`. */
    public final Requests h = new Requests();

    public static synchronized b_2 b(Context context) {
        if (instance == null) {
            instance = new b_2();
        }
        return instance;
    }

    public static i_2 d(Activity activity) {
        return b(activity).h.d(activity);
    }

    public static i_2 e(Context context) {
        return new i_2(b(context), context);
    }

    public final class Requests {
        public i_2 d(Activity activity) {
            // A new manager on every call, unlike Glide, which keeps one per activity lifecycle.
            return new i_2(b_2.this, activity);
        }
    }
}
