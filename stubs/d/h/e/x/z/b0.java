// Stand-in for a Firestore listener registration (shrunk name); the one-shot read needs no removal.
package d.h.e.x.z;

public class b0 {
    public b0(u client, h0 queryListener, k_2<?> listener) {
    }
}
