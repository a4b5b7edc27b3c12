/*
 * Forwards a click to HomeVideoAdapter.HomeItemListener.onItemAction with the clicked view and
 * with the row position and video that were captured when the listener was created.
 */
package app.ui.adapters;

import android.view.View;

import com.jaltenor.maker.app.lyricsmaker.model.VideoviewModel;

public final class VideoItemClickListener implements View.OnClickListener {
    public final HomeVideoAdapter.HomeItemListener callback;
    /**
     * Fixed at construction and not re-read when the click arrives.
     */
    public final int position;
    public final VideoviewModel video;

    public VideoItemClickListener(HomeVideoAdapter.HomeItemListener callback, int position, VideoviewModel video) {
        this.callback = callback;
        this.position = position;
        this.video = video;
    }

    public final void onClick(View view) {
        this.callback.onItemAction(this.position, this.video, view);
    }
}
