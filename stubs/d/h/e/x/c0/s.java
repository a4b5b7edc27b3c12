// Stand-in for a Firestore resource path (shrunk name): slash-separated segments.
package d.h.e.x.c0;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class s {
    private final List<String> segments;

    private s(List<String> segments) {
        this.segments = segments;
    }

    public static s m(String path) {
        // Empty segments are kept here, so "/a" starts with an empty one, whereas Firestore's
        // ResourcePath drops empty segments and rejects "//".
        return new s(Arrays.asList(path.split("/")));
    }

    /** This path with one more segment. */
    public s a(String segment) {
        List<String> longer = new ArrayList<>(segments);
        longer.add(segment);
        return new s(longer);
    }

    /** The last segment (a document's id). */
    public String f() {
        return segments.get(segments.size() - 1);
    }

    @Override
    public String toString() {
        return String.join("/", segments);
    }
}
