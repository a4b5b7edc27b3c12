/*
 * Dismisses the exit dialog without finishing anything, so the current screen stays open.
 */
package app.ui.listeners;

import android.view.View;

import com.jaltenor.maker.app.lyricsmaker.activity.ExitActivity;

public class ExitDismissListener implements View.OnClickListener {

    public final ExitActivity activity;

    public ExitDismissListener(ExitActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.exitDialog.dismiss();
    }
}
