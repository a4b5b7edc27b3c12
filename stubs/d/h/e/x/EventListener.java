// Stand-in part for Firestore: receives a value or an error.
package d.h.e.x;

public interface EventListener<T> {
    void onEvent(T value, Exception error);
}
