package app.ui.listeners;

import com.inmobi.sdk.SdkInitializationListener;
import com.jaltenor.maker.app.lyricsmaker.MyApp;
import com.jaltenor.maker.app.lyricsmaker.activity.SplashActivity;

/**
 * InMobi SDK initialization callback used by the splash screen.
 */
public class SplashSdkInitListener implements SdkInitializationListener {

    public SplashSdkInitListener(SplashActivity activity) {
        // Listener only needs completion of SDK init; no state to store.
    }

    /**
     * A null error means initialization succeeded. Neither branch touches the activity, so the
     * splash screen behaves the same either way.
     */
    @Override
    public void onInitializationComplete(Error error) {
        if (error == null) {
            d.h.b.b.m1.f0.u cache = MyApp.videoCache;
        } else {
            error.getMessage();
            d.h.b.b.m1.f0.u cache = MyApp.videoCache;
        }
    }
}
