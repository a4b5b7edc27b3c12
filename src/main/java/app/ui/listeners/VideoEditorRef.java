package app.ui.listeners;

import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;
import com.jaltenor.maker.app.lyricsmaker.activity.VideoEditorActivity;

/** ffmpeg's progress: moves the export dialog's bar by the output time against the template's duration. */
public final class VideoEditorRef implements StatisticsCallback {
    /**
     * Set once in the constructor and never reassigned.
     */
    public final VideoEditorActivity activity;

    public VideoEditorRef(VideoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void apply(Statistics statistics) {
        try {
            // duration is in seconds, the statistics time in milliseconds.
            float total = Float.parseFloat(activity.duration) * 1000f;
            activity.downloadProgressBar.setProgress((int) Math.min(100f, statistics.getTime() * 100f / total));
        } catch (RuntimeException e) {
            // No usable duration in python.json: the bar stays where it is.
        }
    }
}
