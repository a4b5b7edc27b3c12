package app.ui.listeners;

import com.inmobi.sdk.SdkInitializationListener;
import com.jaltenor.maker.app.lyricsmaker.activity.SplashActivity;

/**
 * InMobi SDK initialization callback used by the splash screen.
 */
public class SplashSdkInitListener implements SdkInitializationListener {

    public SplashSdkInitListener(SplashActivity activity) {
        // Listener only needs completion of SDK init; no state to store.
    }

    /**
     * A null error means initialization succeeded. The splash screen goes on the same way either
     * way, so nothing is done here.
     */
    @Override
    public void onInitializationComplete(Error error) {
    }
}
