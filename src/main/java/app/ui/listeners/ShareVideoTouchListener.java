package app.ui.listeners;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.jaltenor.maker.app.lyricsmaker.R;
import com.jaltenor.maker.app.lyricsmaker.activity.ShareVideoActivity;

/**
 * Touch listener attached to the preview video frame.
 *
 * Toggles play/pause and updates the play button icon. When playback
 * starts, {@link ShareHideViewRunnable} is posted with a 2-second delay.
 */
public final class ShareVideoTouchListener implements View.OnTouchListener {
    public final ShareVideoActivity activity;

    public ShareVideoTouchListener(ShareVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        ShareVideoActivity activity = this.activity;

        // This toggle runs for every motion event delivered here, not only taps.
        if (activity.videoView.isPlaying()) {
            activity.videoView.pause();
            activity.playingStatusLayout.setVisibility(View.VISIBLE);
            activity.playPauseButton.setImageResource(R.drawable.ic_play_new);
        } else {
            activity.playPauseButton.setImageResource(R.drawable.ic_pause_new);
            activity.videoView.start();

            // Each start posts a new delayed hide after 2000 ms. Earlier pending hides are not
            // cancelled, so quick toggling can leave several queued.
            final Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(
                    new ShareHideViewRunnable(activity),
                    2000L);
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling also runs.
        return false;
    }
}
