/*
 * Checks where each welcome screen's button leads. The choice of next screen depends on static
 * flags in SplashActivity, which each test sets directly before building or clicking. It also
 * checks whether the current screen finishes or stays. The ad and more-apps cases also seed prefs,
 * an interstitial and the config's app list first.
 */
package com.jaltenor.maker.app.lyricsmaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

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
public class WelcomeTest extends AppTestBase {

    /**
     * Yields the started screen's class name, or null when nothing was started.
     */
    private static String nextScreen() throws InterruptedException {
        Intent next = awaitStarted();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void welcomeStartGoesThroughTheFlaggedScreens() throws Exception {
        // The same activity is clicked twice, with the flag changed in between, so the flag is
        // read at click time. When it is true, Welcome1 opens and this screen stays; when false,
        // home opens and this screen finishes.
        SplashActivity.isShowWelcome1 = true;
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        welcome.findViewById(R.id.iv_start).performClick();
        assertEquals(Welcome1Activity.class.getName(), nextScreen());
        assertFalse(welcome.isFinishing());

        SplashActivity.isShowWelcome1 = false;
        welcome.findViewById(R.id.iv_start).performClick();
        assertEquals(MainLibraryActivity.class.getName(), nextScreen());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void welcomeButtonShowsTheWelcomeInterstitialThenTheNextScreen() throws Exception {
        SplashActivity.isShowWelcome3 = true;
        // The unit id is stored in prefs and the interstitial is loaded, and the test waits until
        // AdManager holds it, so the button has an ad available when it is clicked.
        MyApp.putPrefString("interstitial_welcome", "welcome-unit");
        Welcome1Activity welcome1 = Robolectric.buildActivity(Welcome1Activity.class).setup().get();
        AdManager.loadAdMobInterstitial(welcome1, "welcome-unit", "aiWelcome");
        runUntil(() -> AdManager.welcomeInterstitial != null);

        welcome1.findViewById(R.id.llWelcomeBtn).performClick();

        assertEquals(Welcome2Activity.class.getName(), nextScreen());
        assertFalse(welcome1.isFinishing());
    }

    @Test
    public void welcome2ListsTheMoreAppsAndStartsHome() throws Exception {
        SplashActivity.isShowMoreAppScreen = true;
        // The more-apps list comes from the test config. The names are compared as sets, so their
        // order in the list is not checked.
        SplashActivity.moreAppsList = config().getData().getApp().getMoreApp();
        Welcome2Activity welcome2 = Robolectric.buildActivity(Welcome2Activity.class).setup().get();

        assertEquals(new HashSet<>(Arrays.asList("Photo Editor", "Music Player")),
                new HashSet<>(texts(welcome2.findViewById(R.id.rv_apps), R.id.txtAppName)));
        welcome2.findViewById(R.id.rlStartApp).performClick();
        assertEquals(MainLibraryActivity.class.getName(), nextScreen());
    }
}
