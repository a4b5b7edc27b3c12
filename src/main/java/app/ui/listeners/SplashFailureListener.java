/*
 * Logs a failed task's exception and calls openNextScreen, so a failure still moves startup past
 * the splash screen.
 */
package app.ui.listeners;

import com.google.android.gms.tasks.OnFailureListener;
import com.jaltenor.maker.app.lyricsmaker.activity.SplashActivity;

public class SplashFailureListener implements OnFailureListener {
    public final SplashActivity activity;
    public SplashFailureListener(SplashActivity a) { this.activity = a; }

    @Override
    public void onFailure(Exception e) {
        e.printStackTrace();
        activity.openNextScreen();
    }
}
