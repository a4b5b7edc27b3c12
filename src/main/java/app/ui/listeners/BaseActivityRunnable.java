package app.ui.listeners;

import com.jaltenor.maker.app.lyricsmaker.activity.BaseActivity;

public class BaseActivityRunnable implements Runnable {

    public final BaseActivity activity;

    public BaseActivityRunnable(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Calls requestReview on the activity whenever this Runnable is executed.
     */
    public final void run() {
        this.activity.requestReview();
    }

}
