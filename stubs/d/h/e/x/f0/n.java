// Stand-in for Firestore's async queue (shrunk name): runs queued work in order on the main
// looper through its handler a.
package d.h.e.x.f0;

import android.os.Handler;
import android.os.Looper;

public class n {
    public final Handler a = new Handler(Looper.getMainLooper());

    public void a(Runnable task) {
        // The work runs on the main looper, whereas Firestore's AsyncQueue runs it on its own
        // worker thread.
        a.post(task);
    }
}
