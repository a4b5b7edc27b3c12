package app.ui.listeners;

import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.jaltenor.maker.app.lyricsmaker.activity.VideoEditorActivity;

/**
 * Swipe / tap detection on the editor's player surface.
 *
 * <ul>
 *   <li>Single tap - calls {@code o(true)} when {@code g()} is false, else
 *       posts {@link PlayerControlsHideRunnable} after 200 ms.</li>
 *   <li>Double tap - calls {@code o(true)} when {@code g()} is false.</li>
 *   <li>Fling to the left by more than 100 and less than 1000 px - exits the
 *       editor via onBackPressed.</li>
 * </ul>
 */
public class VideoEditorGestureListener implements View.OnTouchListener {

    public final VideoEditorActivity activity;
    public GestureDetector gestureDetector;

    public VideoEditorGestureListener(VideoEditorActivity activity) {
        this.activity = activity;
        this.gestureDetector = new GestureDetector(activity, new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // onSingleTapUp also fires for the first tap of a double tap, so both handlers can
                // run for one double tap.
                if (!VideoEditorGestureListener.this.activity.playerInstance.g()) {
                    VideoEditorGestureListener.this.activity.playerInstance.o(true);
                }
                return super.onDoubleTap(e);
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                super.onFling(e1, e2, velocityX, velocityY);
                // diffX is start minus end, so it is positive for a leftward fling. Example: 600
                // to 350 gives 250 and exits. 1200 to 100 gives 1100, which is ignored.
                float diffX = e1.getX() - e2.getX();
                float absDiff = Math.abs(diffX);
                if (absDiff > 100.0f && absDiff < 1000.0f && diffX > 0.0f) {
                    VideoEditorGestureListener.this.activity.onBackPressed();
                }
                // Every fling is reported as handled, even when it does not exit.
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                super.onSingleTapUp(e);
                boolean isShowing = VideoEditorGestureListener.this.activity.playerInstance.g();
                // If g() is false, o(true) runs at once. Otherwise o(false) is deferred 200 ms.
                if (!isShowing) {
                    VideoEditorGestureListener.this.activity.playerInstance.o(true);
                } else {
                    new Handler(VideoEditorGestureListener.this.activity.getMainLooper())
                            .postDelayed(new PlayerControlsHideRunnable(VideoEditorGestureListener.this), 200L);
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // All events are consumed so the detector sees whole gestures. The view's own click
        // handling never runs.
        gestureDetector.onTouchEvent(event);
        return true;
    }
}
