// Stand-in for AdColony's interstitial under its shrunk name (not served): a is its listener; f
// shows it: opened (d), the reward to the listener set through b_2.n (the stand-in cannot tell
// rewarded zones apart, so every show rewards), then closed (c), on the main looper.
package d.a.a;

import android.os.Handler;
import android.os.Looper;

public class n {
    public r a;

    n(r listener) {
        this.a = listener;
    }

    public boolean f() {
        new Handler(Looper.getMainLooper()).post(() -> {
            r listener = a;
            if (listener != null) listener.d(this);
            t reward = b_2.rewardListener;
            if (reward != null) reward.a(new s(true));
            if (listener != null) listener.c(this);
        });
        // Always true, even on a repeat show, which runs the same sequence again.
        return true;
    }
}
