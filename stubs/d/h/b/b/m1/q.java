// Stand-in for ExoPlayer's default data source factory (shrunk name d.h.b.b.m1.q; a renderer,
// not served): keeps its user agent, reads nothing.
package d.h.b.b.m1;

import android.content.Context;

public class q {

    public final String userAgent;

    public q(Context context, String userAgent) {
        this.userAgent = userAgent;
    }
}
