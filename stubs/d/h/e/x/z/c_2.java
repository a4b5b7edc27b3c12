// Stand-in for Firestore's listen step (shrunk name): reads the query's collection through the
// client's datastore and hands the documents, or the error, to the query listener.
package d.h.e.x.z;

import java.util.Map;

public class c_2 implements Runnable {
    private final u client;
    private final h0 queryListener;

    public c_2(u client, h0 queryListener) {
        this.client = client;
        this.queryListener = queryListener;
    }

    @Override
    public void run() {
        Map<String, Map<String, Object>> documents;
        try {
            // The collection is read once and no later changes follow, whereas a Firestore listen
            // keeps reporting updates.
            documents = client.datastore.read(queryListener.query.path.toString());
        } catch (Exception e) {
            queryListener.listener.onEvent(null, e);
            return;
        }
        queryListener.listener.onEvent(documents, null);
    }
}
