// Stand-in for ExoPlayer's clock (shrunk name d.h.b.b.n1.f_2; a renderer, not served): a token.
package d.h.b.b.n1;

public class f_2 {

    public static final f_2 a = new f_2();
}
