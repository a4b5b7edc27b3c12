/*
 * Holds the album screen it was built for and, on any click from any view, dismisses that screen's
 * deleteDialog, which must already exist.
 */
package app.ui.listeners;

import android.view.View;

import com.jaltenor.maker.app.lyricsmaker.activity.AlbumActivity;

/** Dismisses the album screen's dialog. */
public class AlbumDismissClickListener implements View.OnClickListener {

    public final AlbumActivity activity;

    public AlbumDismissClickListener(AlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.deleteDialog.dismiss();
    }
}
