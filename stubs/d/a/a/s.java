// Stand-in for AdColony's reward under its shrunk name (not served): d tells whether it was earned.
package d.a.a;

public class s {
    public final boolean d;

    public s(boolean earned) {
        this.d = earned;
    }
}
