// Stand-in for an ad revenue event of a shrunk attribution library (not served): keeps its source name.
package d.b.a;

public class a_2 {
    private final String source;

    public a_2(String source) {
        this.source = source;
    }
}
