// Stand-in for ExoPlayer's util (shrunk name d.h.b.b.n1.c0; a renderer, not served): the looper
// helper only.
package d.h.b.b.n1;

import android.os.Looper;

public class c0 {

    /** The calling thread's looper, else the main looper. */
    public static Looper j() {
        Looper looper = Looper.myLooper();
        return looper != null ? looper : Looper.getMainLooper();
    }
}
