/*
 * Hides the share screen's playingStatusLayout; since it changes a view, it has to run on the main
 * thread.
 */
package app.ui.listeners;

import android.view.View;

import com.jaltenor.maker.app.lyricsmaker.activity.ShareVideoActivity;

public final class ShareHideViewRunnable implements Runnable {
    public final ShareVideoActivity activity;
    public ShareHideViewRunnable(ShareVideoActivity a) { this.activity = a; }
    @Override
    public final void run() {
        activity.playingStatusLayout.setVisibility(View.GONE);
    }
}
