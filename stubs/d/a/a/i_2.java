// Stand-in for AdColony's banner view listener under its shrunk name (not served): e filled,
// f not filled.
package d.a.a;

public abstract class i_2 {
    public abstract void e(h_2 ad);

    public void f(v zone) {
    }
}
