// Stand-in for the Firestore query event listener (shrunk name): turns the documents read for a
// query into a query snapshot for the user's listener.
package d.h.e.x;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class c_2 implements EventListener<Map<String, Map<String, Object>>> {
    private final r query;
    private final EventListener<t> listener;

    public c_2(r query, EventListener<t> listener) {
        this.query = query;
        this.listener = listener;
    }

    @Override
    public void onEvent(Map<String, Map<String, Object>> documents, Exception error) {
        if (error != null) {
            listener.onEvent(null, error);
            return;
        }
        List<s> snapshots = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> document : documents.entrySet()) {
            snapshots.add(new s(query.a.path.a(document.getKey()), document.getValue()));
        }
        listener.onEvent(new t(snapshots), null);
    }
}
