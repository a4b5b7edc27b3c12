// Stand-in for the Remote Config settings (shrunk name), built from its builder b_2.
package d.h.e.g0;

public class p {
    public final long a;

    /** The second argument is not used here. */
    public p(b_2 builder, Object unused) {
        this.a = builder.a;
    }

    /** Settings builder: a is the minimum fetch interval in seconds. */
    public static class b_2 {
        public long a;
    }
}
