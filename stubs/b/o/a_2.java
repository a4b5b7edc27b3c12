// Stand-in for the shrunk build's ad-revenue tracking call (b.o.a_2.I0): nothing is recorded or
// sent (no network traffic).
package b.o;

public final class a_2 {
    private a_2() {
    }

    public static void I0(d.b.a.a_2 event) {
    }
}
