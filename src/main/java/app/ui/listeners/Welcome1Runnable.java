/*
 * Resets the activity's clickHandled flag to false when executed, and whoever posts this runnable
 * decides when the flag clears.
 */
package app.ui.listeners;

import com.jaltenor.maker.app.lyricsmaker.activity.Welcome1Activity;

public class Welcome1Runnable implements Runnable {

    public final Welcome1Activity activity;

    public Welcome1Runnable(Welcome1Activity activity) {
        this.activity = activity;
    }

    public final void run() {
        this.activity.clickHandled = false;
    }
}
