// Stand-in for AdColony's reward listener under its shrunk name (not served).
package d.a.a;

public interface t {
    void a(s reward);
}
