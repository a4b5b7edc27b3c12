// Stand-in for Jetpack's DefaultItemAnimator (shrunk name b.v.b.k_2): the RecyclerView stand-in
// changes items without animation, so this holds nothing.
package b.v.b;

public class k_2 {
}
