// Stand-in for a Firestore document snapshot (shrunk name): its path b, its data map, and the
// data as an object of a given class (through Gson over the class's fields).
package d.h.e.x;

import com.google.gson.Gson;

import d.h.e.x.c0.s;

import java.util.Map;

public class h_2 {
    public final s b;
    private final Map<String, Object> data;

    h_2(s key, Map<String, Object> data) {
        this.b = key;
        this.data = data;
    }

    /** The data; server timestamps do not occur here, so the behavior is not used. */
    public Map<String, Object> a(a_2 behavior) {
        return data;
    }

    public <T> T b(Class<T> type, a_2 behavior) {
        Gson gson = new Gson();
        // Gson maps over fields, so Firestore's @PropertyName and setter-based mapping are not
        // applied.
        return gson.fromJson(gson.toJsonTree(data), type);
    }

    /** Server timestamp behavior. */
    public enum a_2 {
        NONE
    }
}
