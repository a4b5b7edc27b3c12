// Stand-in for AdColony's static entry point under its shrunk name (not served): no network
// traffic. f configures (keeps the application context); m requests an interstitial, k a banner
// view, n sets the reward listener. A request after f with a non-empty zone id is filled on the
// main looper, otherwise it is not filled.
package d.a.a;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class b_2 {
    private static Context context;
    static t rewardListener;

    private b_2() {
    }

    public static boolean f(Activity activity, j_2 options, String appId) {
        if (appId == null || appId.isEmpty()) return false;
        context = activity.getApplicationContext();
        return true;
    }

    /**
     * The options argument is ignored here.
     */
    public static void m(String zoneId, r listener, e_2 options) {
        boolean filled = context != null && zoneId != null && !zoneId.isEmpty();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (filled) {
                listener.h(new n(listener));
            } else {
                listener.i(new v(zoneId));
            }
        });
    }

    /**
     * The size and options are ignored; the view gets no dimensions from them.
     */
    public static void k(String zoneId, i_2 listener, f_2 size, e_2 options) {
        Context ctx = context;
        boolean filled = ctx != null && zoneId != null && !zoneId.isEmpty();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (filled) {
                listener.e(new h_2(ctx));
            } else {
                listener.f(new v(zoneId));
            }
        });
    }

    public static void n(t listener) {
        rewardListener = listener;
    }
}
