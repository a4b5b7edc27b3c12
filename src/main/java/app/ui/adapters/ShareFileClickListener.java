/*
 * Opens one file from the status adapter in an external video viewer and passes a FileProvider
 * content URI instead of a raw file path.
 */
package app.ui.adapters;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

public final class ShareFileClickListener implements View.OnClickListener {
    public final WhatsappStatusAdapter adapter;
    public final File file;

    public ShareFileClickListener(WhatsappStatusAdapter adapter, File file) {
        this.adapter = adapter;
        this.file = file;
    }

    public final void onClick(View view) {
        // The authority has to match the app's declared FileProvider and the file has to lie under
        // one of its configured paths, or getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(this.adapter.activity, "com.jaltenor.maker.app.lyricsmaker.provider", this.file.getAbsoluteFile());
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setDataAndType(uri, "video/*");
        // Lets the viewer read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        this.adapter.activity.startActivity(intent);
    }
}
