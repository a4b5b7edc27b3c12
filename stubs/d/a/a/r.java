// Stand-in for AdColony's interstitial listener under its shrunk name (not served): h filled,
// i not filled, d opened, c closed.
package d.a.a;

public abstract class r {
    public abstract void h(n ad);

    public void i(v zone) {
    }

    public void d(n ad) {
    }

    public void c(n ad) {
    }
}
