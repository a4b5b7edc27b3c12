// Stand-in for a Firestore query snapshot (shrunk name): the documents of a query.
package d.h.e.x;

import java.util.Iterator;
import java.util.List;

public class t implements Iterable<s> {
    private final List<s> documents;

    t(List<s> documents) {
        this.documents = documents;
    }

    @Override
    public Iterator<s> iterator() {
        return documents.iterator();
    }
}
