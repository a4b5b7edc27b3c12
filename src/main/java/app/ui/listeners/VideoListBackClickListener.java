/*
 * Holds the video list screen and treats any click, from whatever view it came, the same as a back
 * press by calling that screen's onBackPressed.
 */
package app.ui.listeners;

import android.view.View;

import com.jaltenor.maker.app.lyricsmaker.activity.VideoListActivity;

/** Forwards the click to the Activity's {@code onBackPressed}. */
public final class VideoListBackClickListener implements View.OnClickListener {
    public final VideoListActivity activity;

    public VideoListBackClickListener(VideoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }
}
