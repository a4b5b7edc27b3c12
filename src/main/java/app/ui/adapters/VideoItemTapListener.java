/*
 * Hands a click on a home video row to onItemAction along with this listener's saved position and
 * video and the view that was tapped.
 */
package app.ui.adapters;

import android.view.View;

import com.jaltenor.maker.app.lyricsmaker.model.VideoviewModel;

public final class VideoItemTapListener implements View.OnClickListener {
    public final HomeVideoAdapter.HomeItemListener callback;
    /**
     * Saved once in the constructor and reported unchanged for every tap.
     */
    public final int position;
    public final VideoviewModel video;

    public VideoItemTapListener(HomeVideoAdapter.HomeItemListener callback, int position, VideoviewModel video) {
        this.callback = callback;
        this.position = position;
        this.video = video;
    }

    public final void onClick(View view) {
        this.callback.onItemAction(this.position, this.video, view);
    }
}
