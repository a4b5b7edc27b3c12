// Stand-in for Firestore's async event listener (shrunk name): hands each event to the wrapped
// listener through an executor.
package d.h.e.x.z;

import d.h.e.x.EventListener;

import java.util.concurrent.Executor;

public class k_2<T> implements EventListener<T> {
    private final Executor executor;
    private final EventListener<T> listener;

    public k_2(Executor executor, EventListener<T> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void onEvent(T value, Exception error) {
        // Events are always passed on, whereas Firestore's AsyncEventListener can be muted to drop
        // them.
        executor.execute(() -> listener.onEvent(value, error));
    }
}
