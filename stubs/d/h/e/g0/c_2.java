// Stand-in for the Remote Config continuation after the defaults are stored (shrunk name).
package d.h.e.g0;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class c_2 implements SuccessContinuation<d.h.e.g0.r.k_2, Void> {
    public static final c_2 a = new c_2();

    @Override
    public Task<Void> then(d.h.e.g0.r.k_2 container) {
        return Tasks.forResult(null);
    }
}
