/*
 * Both public methods go through share and differ only in the MIME type that receiving apps filter
 * on.
 */
package media.status.lyrics.app.core.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Shares a status file through the app chooser, as a content URI of the app's FileProvider.
 */
public class StatusUtils {

    public static void shareVideo(Activity activity, String path) {
        share(activity, path, "video/*");
    }

    public static void shareImage(Activity activity, String path) {
        share(activity, path, "image/*");
    }

    private static void share(Activity activity, String path, String type) {
        // The authority must match the manifest's FileProvider, and the path must lie under its
        // configured roots.
        Uri uri = FileProvider.getUriForFile(activity, "com.jaltenor.maker.app.lyricsmaker.provider", new File(path));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(type);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The chooser lists every app that takes the type, even when one of them is set as the
        // default.
        activity.startActivity(Intent.createChooser(intent, "Share via"));
    }
}
