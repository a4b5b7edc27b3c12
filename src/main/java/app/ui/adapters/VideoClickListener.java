/*
 * Click handler for one card of MixedVideoAdapter, bound to that card's position.
 */
package app.ui.adapters;

import android.content.Intent;
import android.view.View;

import app.status.download.CategoryCache;

import com.jaltenor.maker.app.lyricsmaker.activity.VideoListActivity;

public final class VideoClickListener implements View.OnClickListener {
    public final MixedVideoAdapter adapter;
    public final int position;

    public VideoClickListener(MixedVideoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * Keeps the tapped video as the selected one and opens its template screen.
     */
    public final void onClick(View view) {
        // Must be set before startActivity, because VideoListActivity's onCreate reads
        // selectedVideo; the position is the one bound when the listener was made.
        CategoryCache.selectedVideo = this.adapter.videos.get(this.position);
        this.adapter.activity.startActivity(new Intent(this.adapter.activity, VideoListActivity.class));
    }
}
