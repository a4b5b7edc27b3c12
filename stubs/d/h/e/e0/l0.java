// Stand-in for Firebase Messaging's notification parameters (shrunk name): a message carries a
// notification when its data has a "body".
package d.h.e.e0;

import android.os.Bundle;

public class l0 {
    static final String BODY = "body";

    final Bundle data;

    public l0(Bundle data) {
        this.data = data;
    }

    public static boolean l(Bundle data) {
        // Tests "body"; Firebase tests the gcm.n.e flag.
        return data != null && data.containsKey(BODY);
    }
}
