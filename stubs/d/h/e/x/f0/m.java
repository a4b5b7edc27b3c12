// Stand-in for Firestore's assertion helper (shrunk name).
package d.h.e.x.f0;

public final class m {
    private m() {
    }

    public static void c(boolean condition, String message) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
