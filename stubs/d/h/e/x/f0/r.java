// Stand-in for Firestore's executors (shrunk name): b runs user callbacks on the main looper.
package d.h.e.x.f0;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class r {
    public static final Executor b = runnable -> new Handler(Looper.getMainLooper()).post(runnable);

    private r() {
    }
}
