// Stand-in for Play's in-app review completion listener (shrunk name).
package d.h.b.d.a.i;

public interface a_2 {
    void a(r task);
}
