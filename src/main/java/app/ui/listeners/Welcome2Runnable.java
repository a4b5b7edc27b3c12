/*
 * Resets the activity's isNavigating flag to false when executed, and whoever posts this runnable
 * decides when the flag clears.
 */
package app.ui.listeners;

import com.jaltenor.maker.app.lyricsmaker.activity.Welcome2Activity;

public class Welcome2Runnable implements Runnable {

    public final Welcome2Activity activity;

    public Welcome2Runnable(Welcome2Activity activity) {
        this.activity = activity;
    }

    public final void run() {
        this.activity.isNavigating = false;
    }
}
