package app.ui.listeners;

import android.view.View;

import com.jaltenor.maker.app.lyricsmaker.activity.VideoEditorActivity;

/**
 * Player listener that, on an "Unable to connect" error, calls {@code d()} on
 * the player view and shows the retry layout, and toggles a spinner while the
 * player is buffering.
 */
public class VideoEditorPlayerListener implements d.h.b.b.p0.a_2 {

    public final VideoEditorActivity activity;

    public VideoEditorPlayerListener(VideoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlayerError(d.h.b.b.a0 error) {
        // Only messages containing "Unable to connect" show the retry layout. Other errors, or a
        // null message, change nothing.
        if (error.getMessage() != null && error.getMessage().contains("Unable to connect")) {
            activity.playerView.d();
            activity.tryAgainLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Only ExoPlayer state 2 (BUFFERING) shows the spinner.
        activity.exoProgressBar.setVisibility(playbackState == 2 ? View.VISIBLE : View.INVISIBLE);
    }
}
