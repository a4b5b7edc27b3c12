/*
 * Runs on the UI thread when VideoEditorHandle sees a nonzero ffmpeg return code. It closes the
 * export's progress dialog before showing the failure toast.
 */
package app.ui.listeners;

import com.jaltenor.maker.app.lyricsmaker.activity.VideoEditorActivity;

import app.status.download.CategoryCache;

/** Dismisses the progress dialog if it is showing and reports the failure. */
public final class VideoEditorFailureRunnable implements Runnable {
    public final VideoEditorActivity activity;

    public VideoEditorFailureRunnable(VideoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        VideoEditorActivity activity = this.activity;
        // The null and isShowing checks let this run even when no dialog was created or the dialog
        // was already closed.
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        CategoryCache.showToast(activity, "Failed..");
    }
}
