// Stand-in for AdColony's banner view under its shrunk name (not served): plain view.
package d.a.a;

import android.content.Context;
import android.widget.FrameLayout;

public class h_2 extends FrameLayout {
    public h_2(Context context) {
        super(context);
    }
}
