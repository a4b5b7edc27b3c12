// Stand-in for a Firestore query document snapshot (shrunk name).
package d.h.e.x;

import java.util.Map;

public class s extends h_2 {
    s(d.h.e.x.c0.s key, Map<String, Object> data) {
        super(key, data);
    }
}
