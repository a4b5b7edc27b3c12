// Stand-in for Firestore's one-shot snapshot listener (shrunk name): completes the result task
// with the first snapshot, or fails it with the error.
package d.h.e.x;

import com.google.android.gms.tasks.TaskCompletionSource;

public class b_2 implements EventListener<t> {
    private final TaskCompletionSource<t> result;
    private boolean done;

    /** The registration source and the source setting are not used here. */
    public b_2(TaskCompletionSource<t> result, TaskCompletionSource<?> registration, int source) {
        this.result = result;
    }

    @Override
    public synchronized void onEvent(t snapshot, Exception error) {
        if (done) {
            return;
        }
        done = true;
        if (error != null) {
            result.setException(error);
        } else {
            result.setResult(snapshot);
        }
    }
}
