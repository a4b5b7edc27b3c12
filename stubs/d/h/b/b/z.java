// Stand-in for ExoPlayer's renderers factory (shrunk name d.h.b.b.z; a renderer, not served):
// a token, no renderers.
package d.h.b.b;

import android.content.Context;

public class z {

    public z(Context context) {
    }
}
