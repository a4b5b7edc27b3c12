/*
 * Handles the rating dialog's button. Zero stars opens the store listing, a rating above zero up
 * to 3.0 shows a thank-you toast, and anything higher opens the store listing; every branch
 * dismisses the dialog.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.RatingBar;
import android.widget.Toast;

import com.jaltenor.maker.app.lyricsmaker.activity.MainLibraryActivity;

public class RatingClickListener implements View.OnClickListener {
    public final MainLibraryActivity activity;
    public final RatingBar ratingBar;
    public RatingClickListener(MainLibraryActivity a, RatingBar rb) {
        this.activity = a; this.ratingBar = rb;
    }

    @Override
    public void onClick(View v) {
        if (ratingBar.getRating() == 0.0f) {
            activity.openStoreListing();
            activity.rateDialog.dismiss();
        } else if (ratingBar.getRating() <= 3.0f) {
            Toast.makeText(activity.appContext, "Thank you", Toast.LENGTH_SHORT).show();
            activity.rateDialog.dismiss();
        } else {
            activity.rateDialog.dismiss();
            activity.openStoreListing();
        }
    }
}
