// Stand-in for AppCompat's AppCompatActivity (shrunk build): a plain framework Activity with the
// fragment manager (m()) and the back dispatcher (f) the app calls.
package androidx.appcompat.app;

import android.app.Activity;

import b.o.c.a0;

/**
 * Unlike AppCompat's class, nothing here requires or checks a Theme.AppCompat theme on the
 * activity.
 */
public class AppCompatActivity extends Activity {

    /** Back dispatcher: no callbacks are ever registered, so a() is the framework's default back. */
    public final BackDispatcher f = new BackDispatcher();

    private a0 fragmentManager;

    /** The fragment manager of this activity. */
    public a0 m() {
        if (fragmentManager == null) {
            fragmentManager = new a0(this);
        }
        return fragmentManager;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (fragmentManager != null) {
            fragmentManager.destroyAll();
        }
    }

    public class BackDispatcher {
        /** Goes back as Activity.onBackPressed does by default, whatever a subclass overrides. */
        public void a() {
            AppCompatActivity.super.onBackPressed();
        }
    }
}
