// Stand-in for ExoPlayer's listener holder (shrunk name d.h.b.b.s; a renderer, not served).
package d.h.b.b;

public class s {

    /** Wraps one player listener; two holders are equal when they hold the same listener. */
    public static final class a_2 {
        public final p0.a_2 listener;

        public a_2(p0.a_2 listener) {
            this.listener = listener;
        }

        @Override
        public boolean equals(Object other) {
            // Identity comparison; ExoPlayer's holder uses the listener's equals and hashCode.
            return other instanceof a_2 && ((a_2) other).listener == listener;
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(listener);
        }
    }
}
