package app.ui.listeners;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.jaltenor.maker.app.lyricsmaker.activity.FullViewActivity;

/**
 * MediaScanListener – media scanner client whose callbacks do nothing.
 */
public class MediaScanListener
        implements MediaScannerConnection.MediaScannerConnectionClient {

    /**
     * The activity argument is accepted but never stored, so this client holds no reference to it.
     */
    public MediaScanListener(FullViewActivity activity) { }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // nothing to do here
    }

    @Override
    public void onMediaScannerConnected() {
        /* no-op */
    }
}
