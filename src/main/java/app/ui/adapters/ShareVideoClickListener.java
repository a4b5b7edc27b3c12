/*
 * Opens ShareVideoActivity for one saved video and passes its path as the videourl extra.
 */
package app.ui.adapters;

import android.content.Intent;
import android.view.View;

import com.jaltenor.maker.app.lyricsmaker.activity.ShareVideoActivity;

public final class ShareVideoClickListener implements View.OnClickListener {
    public final AlbumAdapter adapter;
    /**
     * A path index into adapter.paths that AlbumAdapter has already corrected for ad rows, not an
     * adapter position.
     */
    public final int position;

    public ShareVideoClickListener(AlbumAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public final void onClick(View view) {
        AlbumAdapter adapter = this.adapter;
        int position = this.position;
        Intent intent = new Intent(adapter.activity, ShareVideoActivity.class);
        intent.putExtra("videourl", adapter.paths.get(position));
        // Activities above an existing ShareVideoActivity in the task are finished.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        adapter.activity.startActivity(intent);
    }
}
