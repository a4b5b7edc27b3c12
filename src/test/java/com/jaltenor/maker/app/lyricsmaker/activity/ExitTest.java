/*
 * Drives ExitActivity's exit button through its interstitial into the confirm dialog, and drives
 * MoreAdsListActivity from its list to a store intent. Each test sets the static flags and
 * AdManager fields these screens read before building them. The base class clears those fields
 * again after every test.
 */
package com.jaltenor.maker.app.lyricsmaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.inmobi.ads.InMobiInterstitial;
import com.jaltenor.maker.app.lyricsmaker.AppTestBase;
import com.jaltenor.maker.app.lyricsmaker.MyApp;
import com.jaltenor.maker.app.lyricsmaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;

import app.ads.AdManager;

@RunWith(RobolectricTestRunner.class)
public class ExitTest extends AppTestBase {

    private static ExitActivity exitWithDialogOpen() throws Exception {
        // This is set by hand, as the splash would set it from the config.
        SplashActivity.isShowExit = true;
        // The unit is saved under the key the screen reads and then loaded explicitly, so
        // AdManager.exitInterstitial is filled before the click.
        MyApp.putPrefString("interstitial_exit", "exit-unit");
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        AdManager.loadAdMobInterstitial(exit, "exit-unit", "aiExit");
        // This waits for the load callback, which arrives on the main looper.
        runUntil(() -> AdManager.exitInterstitial != null);

        exit.findViewById(R.id.llExitBtn).performClick();
        // the exit interstitial is shown and dismissed, then the confirm dialog opens
        runUntil(() -> exit.exitDialog.isShowing());
        return exit;
    }

    @Test
    public void exitButtonShowsTheInterstitialThenYesLeaves() throws Exception {
        ExitActivity exit = exitWithDialogOpen();
        assertTrue(exit.exitDialog.isShowing());

        exit.exitDialog.findViewById(R.id.txtYes).performClick();
        assertTrue(exit.isFinishing());
        assertFalse(exit.exitDialog.isShowing());
    }

    @Test
    public void noClosesTheDialogAndStays() throws Exception {
        ExitActivity exit = exitWithDialogOpen();

        exit.exitDialog.findViewById(R.id.txtNo).performClick();
        assertFalse(exit.exitDialog.isShowing());
        assertFalse(exit.isFinishing());
    }

    @Test
    public void anInMobiExitAdThatFailsToDisplayStillOpensTheDialog() throws Exception {
        SplashActivity.isShowExit = true;
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        // The provider is switched after the build, so the click takes the InMobi branch.
        AdManager.exitInterstitialProvider = "INMOBI";
        // said to be ready, yet it fails to display
        AdManager.inMobiInterstitial = new InMobiInterstitial(exit, 1L, null) {
            @Override
            public boolean isReady() {
                return true;
            }
        };

        exit.findViewById(R.id.llExitBtn).performClick();
        // This wait is asserted because showing the dialog despite the display failure is the
        // behaviour under test.
        assertTrue(runUntil(() -> exit.exitDialog.isShowing()));
    }

    @Test
    public void moreAppsScreenListsTheConfigsAppsAndOpensTheirStorePage() throws Exception {
        // The screen reads the static list the splash would fill; here it is taken straight from
        // the served config.
        SplashActivity.moreAppsList = config().getData().getApp().getMoreApp();
        MoreAdsListActivity moreApps = Robolectric.buildActivity(MoreAdsListActivity.class).setup().get();

        // The names are compared as sets, so their order in the recycler is not checked.
        assertEquals(new HashSet<>(Arrays.asList("Photo Editor", "Music Player")),
                new HashSet<>(texts(moreApps.appsRecycler, R.id.txtAppName)));
        String first = SplashActivity.moreAppsList.get(0).getPackageName();
        // findViewById returns the first card in the tree, which the test expects to be item 0 of
        // the list.
        moreApps.appsRecycler.findViewById(R.id.cardViewAd).performClick();
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=" + first), store.getData());
    }
}
