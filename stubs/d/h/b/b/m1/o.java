// Stand-in for ExoPlayer's bandwidth meter (shrunk name d.h.b.b.m1.o; a renderer, not served):
// a token.
package d.h.b.b.m1;

import android.content.Context;

public class o {

    private static o instance;

    public static synchronized o i(Context context) {
        if (instance == null) {
            instance = new o();
        }
        return instance;
    }
}
