// Stand-in for Glide's downsample strategy (shrunk name d.f.a.m.x.c.l_2): a token, no effect.
package d.f.a.m.x.c;

public class l_2 {

    public static final l_2 c = new l_2();
}
