// Stand-in for a Glide bitmap transformation (shrunk name d.f.a.m.x.c.i_2): a token, no effect.
package d.f.a.m.x.c;

public class i_2 {
}
