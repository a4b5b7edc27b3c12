// Stand-in for ExoPlayer's assertions (shrunk name d.h.b.b.l1.f_2; a renderer, not served).
package d.h.b.b.l1;

public class f_2 {

    /** Checks a state expression: throws IllegalStateException when it is false. */
    public static void g(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
