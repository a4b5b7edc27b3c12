package app.ui.listeners;

import com.jaltenor.maker.app.lyricsmaker.activity.VideoEditorActivity;

/** Holds a reference to the video editor screen. */
public final class VideoEditorHandle {
    /**
     * Set once in the constructor and never reassigned.
     */
    public final VideoEditorActivity activity;

    public VideoEditorHandle(VideoEditorActivity activity) {
        this.activity = activity;
    }
}
