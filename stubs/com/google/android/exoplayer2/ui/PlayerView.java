// Stand-in for ExoPlayer's PlayerView (a renderer, not served): a plain FrameLayout that keeps
// its player; it draws no video and has no controller.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import d.h.b.b.u0;

public class PlayerView extends FrameLayout {

    /** The player last set. */
    private u0 player;

    public PlayerView(Context context) {
        super(context);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only stores the player; ExoPlayer's view also attaches its video output and controls.
     */
    public void setPlayer(u0 player) {
        this.player = player;
    }

    public u0 getPlayer() {
        return player;
    }

    /** Hides the playback controller: there is none here, so nothing to do. */
    public void d() {
    }
}
