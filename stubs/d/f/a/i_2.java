// Stand-in for Glide's request manager (shrunk name d.f.a.i_2): starts image requests.
package d.f.a;

import android.content.Context;
import android.graphics.drawable.Drawable;

import d.f.a.q.g_2;

public class i_2 {

    /** Options asking for a bitmap decode; accepted, no effect here. */
    public static final g_2 a = new g_2();

    public final b_2 b_4;
    public final Context c;

    public i_2(b_2 glide, Context context) {
        this.b_4 = glide;
        this.c = context;
    }

    /** A new request (drawable result). */
    public h_2<Drawable> i() {
        return new h_2<>(b_4, this, Drawable.class, c);
    }

    /** A new request for a path or URL string. */
    public h_2<Drawable> k(String model) {
        return i().z(model);
    }
}
