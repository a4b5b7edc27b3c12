// Stand-in for AppCompat's AlertDialog (shrunk name b.b.b.d_2) and its Builder (a_2): a plain
// framework Dialog without a title that shows the builder's view (a.j).
package b.b.b;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

public class d_2 extends Dialog {

    public d_2(Context context, int themeResId) {
        super(context, themeResId);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static class a_2 {
        /** What the dialog is built from. */
        public final Params a;

        public a_2(Context context, int themeResId) {
            a = new Params(context, themeResId);
        }

        /** Builds the dialog. */
        public d_2 a() {
            // Only the content view is applied, whereas the real builder also sets title, buttons,
            // cancelable flag and listeners.
            d_2 dialog = new d_2(a.context, a.themeResId);
            if (a.j != null) {
                dialog.setContentView(a.j);
            }
            return dialog;
        }
    }

    public static class Params {
        public final Context context;
        public final int themeResId;
        /** The dialog's content view. */
        public View j;

        Params(Context context, int themeResId) {
            this.context = context;
            this.themeResId = themeResId;
        }
    }
}
