// Stand-in for AdColony's banner sizes under their shrunk names (not served): a is 300x250, b is
// 320x50 (dp).
package d.a.a;

public class f_2 {
    public static final f_2 a = new f_2(300, 250);
    public static final f_2 b = new f_2(320, 50);

    private final int width;
    private final int height;

    public f_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
