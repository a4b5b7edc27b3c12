// Stand-in for Play services helpers (shrunk name): the review manager factory and a null check.
package d.h.b.c;

import android.content.Context;

import d.h.b.d.a.f.f_2;

public final class a_2 {
    private a_2() {
    }

    /** The in-app review manager. */
    public static f_2 n(Context context) {
        return new f_2();
    }

    public static <T> T l(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
