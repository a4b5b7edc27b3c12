/*
 * Finishes this activity and the activities below it in the task with the same affinity when exit
 * is confirmed, then dismisses the exit dialog.
 */
package app.ui.listeners;

import android.view.View;

import com.jaltenor.maker.app.lyricsmaker.activity.ExitActivity;

public class ExitConfirmListener implements View.OnClickListener {

    public final ExitActivity activity;

    public ExitConfirmListener(ExitActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.finishAffinity();
        this.activity.exitDialog.dismiss();
    }

}
