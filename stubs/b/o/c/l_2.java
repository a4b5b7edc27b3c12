// Stand-in for Jetpack's DialogFragment (shrunk name b.o.c.l_2): shows the dialog made by
// onCreateDialog (with the fragment's view, if any) in a real android.app.Dialog.
package b.o.c;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

public class l_2 extends Fragment implements DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {
    private a0 manager;
    private Dialog dialog;
    private boolean dismissed;

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(requireActivity());
    }

    /** Adds this fragment to the manager and shows its dialog. The tag names nothing here. */
    public void show(a0 manager, String tag) {
        this.manager = manager;
        dismissed = false;
        manager.attach(this);
        dialog = onCreateDialog(null);
        View view = performCreateView(requireActivity().getLayoutInflater(), null);
        if (view != null) {
            dialog.setContentView(view);
        }
        dialog.setOnCancelListener(this);
        dialog.setOnDismissListener(this);
        // The dialog is shown at once; the real DialogFragment only commits an add transaction
        // here and creates and shows the dialog later as the fragment starts.
        dialog.show();
    }

    public Dialog getDialog() {
        return dialog;
    }

    /** Closes the dialog and removes the fragment (onDestroy runs); a second call does nothing. */
    public void dismiss() {
        if (dismissed) {
            return;
        }
        dismissed = true;
        if (dialog != null) {
            dialog.dismiss();
        }
        if (manager != null) {
            manager.remove(this);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (!dismissed) {
            dismissed = true;
            if (manager != null) {
                manager.remove(this);
            }
        }
    }

    @Override
    public void performDestroy() {
        if (!dismissed) {
            dismissed = true;
            if (dialog != null) {
                dialog.dismiss();
            }
        }
        super.performDestroy();
    }
}
