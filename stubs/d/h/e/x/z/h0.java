// Stand-in for a Firestore query listener (shrunk name): a query with the listener of its results.
package d.h.e.x.z;

import java.util.Map;

public class h0 {
    public final g0 query;
    public final k_2<Map<String, Map<String, Object>>> listener;

    /** The listen options are not used here. */
    public h0(g0 query, r.a_2 options, k_2<Map<String, Map<String, Object>>> listener) {
        this.query = query;
        this.listener = listener;
    }
}
