/*
 * Records the RewardCallback outcome in the editor's useWatermarkOne flag and then starts the
 * export. In both branches the flag is written before startExport is called.
 */
package app.ui.listeners;

import com.jaltenor.maker.app.lyricsmaker.activity.VideoEditorActivity;

import app.ads.RewardCallback;

/** Sets the editor's flag for either callback outcome and calls {@code startExport}. */
public class VideoEditorPlaybackListener implements RewardCallback {
    public final VideoEditorActivity activity;

    public VideoEditorPlaybackListener(VideoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlaybackEnabled() {
        activity.useWatermarkOne = true;
        // The flag is assigned first, so it already holds this outcome when startExport runs.
        VideoEditorActivity.startExport(activity);
    }

    @Override
    public void onPlaybackDisabled() {
        activity.useWatermarkOne = false;
        VideoEditorActivity.startExport(activity);
    }
}
