package app.ui.listeners;

import com.arthenica.mobileffmpeg.ExecuteCallback;
import com.jaltenor.maker.app.lyricsmaker.activity.VideoEditorActivity;

/** The ffmpeg run's end: return code 0 goes on to the media scan, any other to the failure step. */
public final class VideoEditorHandle implements ExecuteCallback {
    /**
     * Set once in the constructor and never reassigned.
     */
    public final VideoEditorActivity activity;

    public VideoEditorHandle(VideoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void apply(long executionId, int returnCode) {
        activity.runOnUiThread(returnCode == 0
                ? new VideoMediaScanRunnable(activity)
                : new VideoEditorFailureRunnable(activity));
    }
}
