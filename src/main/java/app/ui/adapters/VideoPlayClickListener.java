/*
 * Plays one status file from StatusPagerAdapter in an external video viewer and shares it as a
 * FileProvider content URI with read permission.
 */
package app.ui.adapters;

import android.content.Intent;
import android.view.View;

import androidx.core.content.FileProvider;

public final class VideoPlayClickListener implements View.OnClickListener {
    public final StatusPagerAdapter adapter;
    public final int position;

    public VideoPlayClickListener(StatusPagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public final void onClick(View view) {
        Intent intent = new Intent("android.intent.action.VIEW");
        // The file is looked up by position when the click happens, so it follows adapter.files if
        // the list has changed since the page was built.
        intent.setDataAndType(FileProvider.getUriForFile(this.adapter.activity, "com.jaltenor.maker.app.lyricsmaker.provider", this.adapter.files.get(this.position)), "video/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        this.adapter.activity.startActivity(intent);
    }
}
