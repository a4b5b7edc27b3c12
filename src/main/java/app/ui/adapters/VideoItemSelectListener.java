/*
 * Relays a click to the HomeItemListener's onItemAction with the stored position, the stored video
 * and the view that received the click.
 */
package app.ui.adapters;

import android.view.View;

import com.jaltenor.maker.app.lyricsmaker.model.VideoviewModel;

public final class VideoItemSelectListener implements View.OnClickListener {
    public final HomeVideoAdapter.HomeItemListener callback;
    /**
     * Captured when the listener is built and passed as is to onItemAction on each click.
     */
    public final int position;
    public final VideoviewModel video;

    public VideoItemSelectListener(HomeVideoAdapter.HomeItemListener callback, int position, VideoviewModel video) {
        this.callback = callback;
        this.position = position;
        this.video = video;
    }

    public final void onClick(View view) {
        this.callback.onItemAction(this.position, this.video, view);
    }
}
