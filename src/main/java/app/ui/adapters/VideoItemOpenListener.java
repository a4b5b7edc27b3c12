/*
 * Passes a click on a home video item to onItemAction together with the view that was clicked and
 * the position and video stored in this listener.
 */
package app.ui.adapters;

import android.view.View;

import com.jaltenor.maker.app.lyricsmaker.model.VideoviewModel;

public final class VideoItemOpenListener implements View.OnClickListener {
    public final HomeVideoAdapter.HomeItemListener callback;
    /**
     * Both position and video are stored once and sent unchanged with every click.
     */
    public final int position;
    public final VideoviewModel video;

    public VideoItemOpenListener(HomeVideoAdapter.HomeItemListener callback, int position, VideoviewModel video) {
        this.callback = callback;
        this.position = position;
        this.video = video;
    }

    public final void onClick(View view) {
        this.callback.onItemAction(this.position, this.video, view);
    }
}
