// Stand-in for ExoPlayer's database provider (shrunk name d.h.b.b.a1.c_2; a renderer, not
// served): a token, no database.
package d.h.b.b.a1;

import android.content.Context;

public class c_2 {

    public c_2(Context context) {
    }
}
