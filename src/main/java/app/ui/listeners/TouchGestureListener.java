/*
 * Turns raw touches on a view of VideoListActivity into tap and fling actions through one
 * GestureDetector, which the constructor builds once. onTouch always returns true, so the view
 * consumes every touch and the detector receives complete gesture sequences.
 */
package app.ui.listeners;

import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.jaltenor.maker.app.lyricsmaker.activity.VideoListActivity;

import d.h.b.b.u0;

/**
 * Feeds every touch on the attached view to one GestureDetector. Double tap and single tap call
 * activity.player.o(true) when player.g() is false, and a leftward fling goes back.
 */
public class TouchGestureListener implements View.OnTouchListener {

    public final VideoListActivity activity;
    public final u0 player;
    public GestureDetector gestureDetector;

    public TouchGestureListener(VideoListActivity activity, u0 player) {
        this.activity = activity;
        this.player = player;

        gestureDetector = new GestureDetector(
                activity.context,
                new GestureDetector.SimpleOnGestureListener() {

                    @Override
                    public boolean onDoubleTap(MotionEvent e) {
                        if (!player.g()) {
                            activity.player.o(true);
                        }
                        // Returns the superclass result, which is false for
                        // SimpleOnGestureListener.
                        return super.onDoubleTap(e);
                    }

                    @Override
                    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                        super.onFling(e1, e2, velocityX, velocityY);
                        // dx is positive when the finger ended to the left of where it started.
                        float dx = e1.getX() - e2.getX();
                        float abs = Math.abs(dx);
                        // Only distances between 100 and 1000 pixels count, both limits exclusive.
                        // A 250-pixel leftward fling goes back, while a 50-pixel or 1200-pixel
                        // fling, or any rightward fling, does nothing.
                        if (abs > 100.0f && abs < 1000.0f && dx > 0.0f) {
                            activity.onBackPressed();
                        }
                        // The fling is reported as handled whether or not it went back.
                        return true;
                    }

                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        super.onSingleTapUp(e);
                        if (!player.g()) {
                            activity.player.o(true);
                        } else {
                            // When g() is true, a ControllerHideRunnable built with this listener
                            // is posted to the main looper and runs 200 ms later.
                            new Handler(activity.getMainLooper()).postDelayed(
                                    new ControllerHideRunnable(TouchGestureListener.this),
                                    200);
                        }
                        return true;
                    }

                });
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        this.gestureDetector.onTouchEvent(motionEvent);
        return true;
    }
}
