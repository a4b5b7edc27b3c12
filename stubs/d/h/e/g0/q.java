// Stand-in for the Remote Config component (shrunk name): holds the app's one remote config.
package d.h.e.g0;

import android.content.Context;

public class q {
    private final k_2 config;

    public q(Context context) {
        this.config = new k_2(context);
    }

    public k_2 c() {
        return config;
    }
}
