// Stand-in for Play's in-app review task (shrunk name): always complete and successful;
// listeners run on the main looper.
package d.h.b.d.a.i;

import android.os.Handler;
import android.os.Looper;

public class r {
    private final Object result;

    public r(Object result) {
        this.result = result;
    }

    public r a(a_2 listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(this));
        return this;
    }

    public Object b() {
        return result;
    }

    public boolean c() {
        return true;
    }
}
