/*
 * Supplies one shared, stateless scan-completed callback that ignores the path and URI it
 * receives, so MediaScannerConnection.scanFile callers can pass it instead of building a listener.
 */
package app.status.download;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class ScanCompletionListener implements MediaScannerConnection.OnScanCompletedListener {
    public static final ScanCompletionListener INSTANCE = new ScanCompletionListener();

    @Override // android.media.MediaScannerConnection.OnScanCompletedListener
    public final void onScanCompleted(String path, Uri uri) {
    }
}
