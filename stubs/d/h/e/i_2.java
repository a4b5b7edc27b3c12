// Stand-in for the Firebase app (shrunk name): one per running application, handing out the
// Remote Config and Firestore replacements as its components. No traffic.
package d.h.e;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class i_2 {
    private static i_2 instance;

    public final Components g;
    private final Context context;

    private i_2(Context context) {
        this.context = context;
        this.g = new Components(this);
    }

    /** The default app of the running application (a new one when the application changes). */
    public static synchronized i_2 b() {
        Application application = ActivityThread.currentApplication();
        if (application == null) {
            throw new IllegalStateException("No running application");
        }
        // The app is created on demand from the running application, whereas Firebase throws when
        // its default app has not been initialized.
        if (instance == null || instance.context != application) {
            instance = new i_2(application);
        }
        return instance;
    }

    /** Checks the app is usable; it is never deleted here. */
    public void a() {
    }

    public Context getContext() {
        return context;
    }

    /** The app's components, created on first request and kept. */
    public static final class Components {
        private final i_2 app;
        private final Map<Class<?>, Object> made = new HashMap<>();

        Components(i_2 app) {
            this.app = app;
        }

        public synchronized <T> T a(Class<T> type) {
            Object component = made.get(type);
            if (component == null) {
                if (type == d.h.e.g0.q.class) {
                    component = new d.h.e.g0.q(app.context);
                } else if (type == d.h.e.x.m.class) {
                    component = new d.h.e.x.m(app);
                } else {
                    throw new IllegalArgumentException("No component " + type.getName());
                }
                made.put(type, component);
            }
            return type.cast(component);
        }
    }
}
