package app.ui.listeners;

import android.media.MediaScannerConnection;

import com.jaltenor.maker.app.lyricsmaker.activity.VideoEditorActivity;

import java.io.File;

/**
 * Dismisses the progress dialog, asks the system MediaScanner to index the
 * exported video file, then posts a follow-up runnable after 500 ms.
 */
public final class VideoMediaScanRunnable implements Runnable {
    public final VideoEditorActivity activity;

    public VideoMediaScanRunnable(VideoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        VideoEditorActivity activity = this.activity;

        // progressDialog must be non-null when this runs.
        activity.progressDialog.dismiss();

        String outputPath = activity.outputPath;
        File exported = new File(outputPath);
        // The media store is asked to index the exported file so other apps can find it. No
        // completion callback is passed.
        MediaScannerConnection.scanFile(
                activity.getApplicationContext(),
                new String[]{ exported.getAbsolutePath() },
                new String[]{ "mp4" },
                null);

        // The 500 ms delay counts from sending the scan request, not from when the scan finishes.
        activity.handler.postDelayed(activity.dismissRunnable, 500L);
    }
}
