/*
 * Loops playback on the share screen: on completion it restarts activity.videoView, not the
 * MediaPlayer passed in.
 */
package app.ui.listeners;

import android.media.MediaPlayer;

import com.jaltenor.maker.app.lyricsmaker.activity.ShareVideoActivity;

public final class ShareVideoLoopListener implements MediaPlayer.OnCompletionListener {
    public final ShareVideoActivity activity;
    public ShareVideoLoopListener(ShareVideoActivity a) { this.activity = a; }
    @Override
    public final void onCompletion(MediaPlayer mp) {
        activity.videoView.start();
    }
}
