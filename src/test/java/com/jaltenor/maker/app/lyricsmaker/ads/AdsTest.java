/*
 * Robolectric tests that run the app's real screens against AdManager's static ad slots and check
 * what each ad path does. They cover banner and native slots filling or staying empty, the
 * provider fallback when unit ids are empty, the common interstitial's navigation once the ad
 * closes, the reward dialogs' callbacks, and the app-open ad on a return to the front. Each test
 * writes unit ids into preferences with MyApp.putPrefString before it builds any activity. Ads
 * load and close through the main looper, which the tests move forward by hand with idle or
 * AppTestBase's runUntil before they assert. Object identity tells a freshly loaded ad apart from
 * the one already shown.
 */
package com.jaltenor.maker.app.lyricsmaker.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.jaltenor.maker.app.lyricsmaker.AppTestBase;
import com.jaltenor.maker.app.lyricsmaker.MyApp;
import com.jaltenor.maker.app.lyricsmaker.R;
import com.jaltenor.maker.app.lyricsmaker.activity.MainLibraryActivity;
import com.jaltenor.maker.app.lyricsmaker.activity.MoreAdsListActivity;
import com.jaltenor.maker.app.lyricsmaker.activity.Welcome2Activity;
import com.jaltenor.maker.app.lyricsmaker.activity.WelcomeActivity;
import com.jaltenor.maker.app.lyricsmaker.utils.AppOpenManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.ads.AdManager;
import app.ads.RewardDialogFragment;
import app.ads.RewardRequest;
import app.ui.listeners.VideoEditorPlaybackListener;

@RunWith(RobolectricTestRunner.class)
public class AdsTest extends AppTestBase {

    /** AdManager's slots and providers are static: each test starts from no ad and AdMob first. */
    /**
     * The reward callback the editor hands over (the reward paths cast to its type), noting which
     * method ran instead of exporting.
     */
    static class Outcome extends VideoEditorPlaybackListener {
        /**
         * Names of the callbacks in the order they ran; tests assert on the whole list, so it
         * keeps growing across every dialog shown in one test.
         */
        final List<String> calls = new ArrayList<>();

        Outcome() {
            // Built with a null argument; the tests only reach the two overridden methods, which
            // never call up to the parent.
            super(null);
        }

        @Override
        public void onPlaybackEnabled() {
            calls.add("enabled");
        }

        @Override
        public void onPlaybackDisabled() {
            calls.add("disabled");
        }
    }

    /** The welcome screen's ad slot. */
    private static View welcomeSlot(ActivityController<WelcomeActivity> welcome) {
        // findViewById on the content root returns the first fl_ads in the whole layout, so this
        // relies on the welcome screen having a single ad slot.
        return welcome.get().findViewById(android.R.id.content);
    }

    /** The home screen's menu native slot. */
    private static View menuSlot(ActivityController<MainLibraryActivity> home) {
        return home.get().findViewById(R.id.include_sqr_menu);
    }

    private static ViewGroup frame(View slot) {
        // The container an ad view is added to; its child count and visibility show whether an ad
        // is on screen.
        return slot.findViewById(R.id.fl_ads);
    }

    private static int placeholderVisibility(View slot) {
        // Visibility of the text shown in a slot in place of an ad; every test here expects GONE,
        // with or without an ad.
        return slot.findViewById(R.id.tv_placeholder).getVisibility();
    }

    private static void idle(int seconds) {
        // Moves the main looper's clock forward by this many seconds, running every task posted
        // for that time, such as load callbacks and countdown ticks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void withIdsTheWelcomeBannerAndTheHomeNativeShowInTheirSlotsAndThePlaceholderHides() throws Exception {
        // Both slots get a unit id, so the first provider in each chain can serve them.
        MyApp.putPrefString("banner_300x250_welcome", "welcome-banner-unit");
        MyApp.putPrefString("native_menu", "menu-native-unit");
        MyApp.putPrefString("url", "");

        // the first resume loads the slot's ad, the next one shows it
        ActivityController<WelcomeActivity> welcome = Robolectric.buildActivity(WelcomeActivity.class).setup();
        // Taken right after setup: the banner object the first resume created, compared by
        // identity once it sits in the frame.
        AdView banner = AdManager.welcomeBanner300x250;
        // One second lets the banner's load callback run before the second resume shows it.
        idle(1);
        welcome.pause().resume();
        ViewGroup bannerFrame = frame(welcomeSlot(welcome));
        // Exactly one child: the slot holds the loaded banner itself and nothing else.
        assertEquals(1, bannerFrame.getChildCount());
        assertSame(banner, bannerFrame.getChildAt(0));
        assertEquals(View.VISIBLE, bannerFrame.getVisibility());
        assertEquals(View.GONE, placeholderVisibility(welcomeSlot(welcome)));

        ActivityController<MainLibraryActivity> home = Robolectric.buildActivity(MainLibraryActivity.class).setup();
        // The native ad arrives through the looper, so the test waits for the load callback to
        // fill menuNativeAd before resuming again.
        runUntil(() -> AdManager.menuNativeAd != null);
        home.pause().resume();
        ViewGroup nativeFrame = frame(menuSlot(home));
        assertTrue(nativeFrame.getChildAt(0) instanceof NativeAdView);
        // The native ad view was bound to the loaded ad: its headline view holds that ad's
        // headline.
        assertEquals(Collections.singletonList("Sample ad"), texts(nativeFrame, R.id.ad_headline));
        assertEquals(View.GONE, placeholderVisibility(menuSlot(home)));
    }

    @Test
    public void withEmptyIdsTheChainsEndAtInMobiAndTheSlotsStayEmptyWithThePlaceholderHidden() throws Exception {
        // Every provider's id in both chains is emptied, so each provider fails in turn and the
        // fallback runs to its end.
        for (String key : Arrays.asList("banner_300x250_welcome", "applovin_banner_300x250", "adcolony_banner_300x250",
                "inmobi_banner_300x250", "native_menu", "applovin_native", "inmobi_native", "url")) {
            MyApp.putPrefString(key, "");
        }

        ActivityController<WelcomeActivity> welcome = Robolectric.buildActivity(WelcomeActivity.class).setup();
        idle(1);
        // The provider field holds the last provider tried; reaching InMobi at the end of the
        // chain still leaves no ad.
        assertEquals("INMOBI", AdManager.welcomeBanner300x250Provider);
        welcome.pause().resume();
        // Nothing loaded, so the resume adds no child, and the placeholder stays hidden rather
        // than standing in the empty slot.
        assertEquals(0, frame(welcomeSlot(welcome)).getChildCount());
        assertEquals(View.GONE, placeholderVisibility(welcomeSlot(welcome)));

        ActivityController<MainLibraryActivity> home = Robolectric.buildActivity(MainLibraryActivity.class).setup();
        idle(1);
        assertEquals("INMOBI", AdManager.menuAdProvider);
        home.pause().resume();
        assertEquals(0, frame(menuSlot(home)).getChildCount());
        assertEquals(View.GONE, placeholderVisibility(menuSlot(home)));
    }

    @Test
    public void whenAdMobHasNoIdTheHomeNativeFallsBackToAppLovin() throws Exception {
        // Only AdMob's native id is empty, so the chain moves on to AppLovin, whose id is set.
        MyApp.putPrefString("native_menu", "");
        MyApp.putPrefString("applovin_native", "applovin-native-unit");
        MyApp.putPrefString("url", "");

        ActivityController<MainLibraryActivity> home = Robolectric.buildActivity(MainLibraryActivity.class).setup();
        // AppLovin's native arrives as a ready MaxNativeAdView in menuNativeView, not in
        // menuNativeAd.
        runUntil(() -> AdManager.menuNativeView != null);
        assertEquals("APPLOVIN", AdManager.menuAdProvider);
        MaxNativeAdView loaded = AdManager.menuNativeView;
        home.pause().resume();

        ViewGroup nativeFrame = frame(menuSlot(home));
        assertEquals(1, nativeFrame.getChildCount());
        // The slot shows that very view instead of building a new one.
        assertSame(loaded, nativeFrame.getChildAt(0));
        assertEquals(View.GONE, placeholderVisibility(menuSlot(home)));
    }

    @Test
    public void commonInterstitialNavigatesAsItsArgumentsSayOnceTheAdCloses() throws Exception {
        MyApp.putPrefString("interstitial", "common-unit");

        // start next and finish: nothing happens until the ad is dismissed; a new ad is loaded
        MoreAdsListActivity screen = Robolectric.buildActivity(MoreAdsListActivity.class).setup().get();
        runUntil(() -> AdManager.commonInterstitial != null);
        InterstitialAd shown = AdManager.commonInterstitial;
        Intent home = new Intent(screen, MainLibraryActivity.class);
        // Arguments as traced below: with true, true and -1 the screen starts the intent and then
        // finishes; with true, false and 7 it starts the intent for result code 7 and stays open.
        AdManager.showCommonInterstitial(screen, true, true, -1, home);
        // Nothing happens at the call itself: navigation waits until the ad is dismissed.
        assertFalse(screen.isFinishing());
        assertNull(nextStarted());
        // Looper time lets the shown ad close, after which the screen finishes and the intent is
        // started.
        assertTrue(runUntil(screen::isFinishing));
        assertEquals(MainLibraryActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Dismissal loads a replacement ad, told apart from the shown one by identity.
        assertTrue(runUntil(() -> AdManager.commonInterstitial != null && AdManager.commonInterstitial != shown));

        // start for a result, the screen stays
        MoreAdsListActivity forResult = Robolectric.buildActivity(MoreAdsListActivity.class).setup().get();
        AdManager.showCommonInterstitial(forResult, true, false, 7, home);
        ShadowActivity shadow = shadowOf(forResult);
        // peek leaves the entry in place so the next line can take it.
        runUntil(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(7, started.requestCode);
        assertEquals(MainLibraryActivity.class.getName(), started.intent.getComponent().getClassName());
        assertFalse(forResult.isFinishing());

        // only finish: the more-apps screen's back
        MoreAdsListActivity back = Robolectric.buildActivity(MoreAdsListActivity.class).setup().get();
        // Calls nextStarted until it gives null, so intents left by the earlier screens cannot
        // make the assertNull below fail.
        while (nextStarted() != null) {
            // clear what came before
        }
        // Back on this screen goes through the interstitial: the screen finishes only once the ad
        // closes, and nothing is started.
        back.onBackPressed();
        assertFalse(back.isFinishing());
        assertTrue(runUntil(back::isFinishing));
        assertNull(nextStarted());

        // offline: at once, and no new ad is asked for
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        MoreAdsListActivity offline = Robolectric.buildActivity(MoreAdsListActivity.class).setup().get();
        idle(1);
        // Whatever ad is held before the call, even null, must still be held a second later,
        // showing that no new load was made.
        InterstitialAd held = AdManager.commonInterstitial;
        AdManager.showCommonInterstitial(offline, true, true, -1, home);
        // Offline, the navigation runs at once, before any looper time passes.
        assertTrue(offline.isFinishing());
        assertEquals(MainLibraryActivity.class.getName(), nextStarted().getComponent().getClassName());
        idle(1);
        assertSame(held, AdManager.commonInterstitial);
    }

    @Test
    public void premiumDialogWatchVideoHandsTheRewardToTheCallbackNoThanksCallsTheOtherCloseNeither() throws Exception {
        MyApp.putPrefString("reward_remove_tag", "reward-unit");
        WelcomeActivity screen = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // as home preloads it (AdConfigLoader)
        AdManager.loadAdMobReward(screen, MyApp.getPrefString("reward_remove_tag"), "arvRemoveTag");
        runUntil(() -> AdManager.removeTagRewarded != null);
        Outcome outcome = new Outcome();

        AdManager.showPremiumDialog(screen, outcome, "Watch to remove the tag", "arvRemoveTag");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Watch to remove the tag", ((TextView) dialog.findViewById(R.id.text_premium)).getText().toString());
        // Watch video closes the dialog at once; the reward reaches the callback only after the ad
        // runs on the looper.
        dialog.findViewById(R.id.watchVideo).performClick();
        assertFalse(dialog.isShowing());
        runUntil(() -> !outcome.calls.isEmpty());
        assertEquals(Collections.singletonList("enabled"), outcome.calls);

        AdManager.showPremiumDialog(screen, outcome, "Watch to remove the tag", "arvRemoveTag");
        dialog = ShadowDialog.getLatestDialog();
        // No thanks calls onPlaybackDisabled synchronously: the list is checked with no looper
        // time in between.
        dialog.findViewById(R.id.tv_no_thanks).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(Arrays.asList("enabled", "disabled"), outcome.calls);

        AdManager.showPremiumDialog(screen, outcome, "Watch to remove the tag", "arvRemoveTag");
        dialog = ShadowDialog.getLatestDialog();
        // Closing with the icon calls neither callback, even after a second of looper time.
        dialog.findViewById(R.id.ic_close).performClick();
        assertFalse(dialog.isShowing());
        idle(1);
        assertEquals(Arrays.asList("enabled", "disabled"), outcome.calls);
    }

    @Test
    public void rewardCountdownDialogShowsTheRewardedInterstitialAfterFiveSecondsNoThanksRefuses() throws Exception {
        WelcomeActivity screen = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Loaded with the unit id directly; the tag ariRemoveTag makes it land in
        // removeTagRewardedInterstitial.
        AdManager.loadAdMobRewardedInterstitial(screen, "reward-interstitial-unit", "ariRemoveTag");
        runUntil(() -> AdManager.removeTagRewardedInterstitial != null);
        Outcome outcome = new Outcome();

        // as the editor opens it when reward_remove_tag is REWARD_INTERSTITIAL
        RewardDialogFragment countdown = new RewardDialogFragment();
        // The request is given the screen, the callback, the ad's tag and unit, and the fragment
        // that shows the countdown.
        countdown.listener = new RewardRequest(screen, outcome, "ariRemoveTag", "reward-interstitial-unit", countdown);
        countdown.show(screen.m(), "AdDialogFragment");
        Dialog dialog = countdown.getDialog();
        // Two seconds in, the button shows the countdown and no callback has run; four more make
        // six, past the five-second countdown, by which time the ad has shown, the dialog is gone
        // and playback is enabled.
        idle(2);
        assertTrue(((TextView) dialog.findViewById(R.id.txt_btn)).getText().toString().startsWith("Video starting in"));
        assertTrue(outcome.calls.isEmpty());
        idle(4);
        assertFalse(dialog.isShowing());
        assertEquals(Collections.singletonList("enabled"), outcome.calls);

        RewardDialogFragment refused = new RewardDialogFragment();
        refused.listener = new RewardRequest(screen, outcome, "ariRemoveTag", "reward-interstitial-unit", refused);
        refused.show(screen.m(), "AdDialogFragment");
        refused.getDialog().findViewById(R.id.tv_no_thanks).performClick();
        // Runs what the click posted without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(refused.getDialog().isShowing());
        assertEquals(Arrays.asList("enabled", "disabled"), outcome.calls);
        // the countdown stopped with the dialog: no ad follows
        idle(6);
        assertEquals(Arrays.asList("enabled", "disabled"), outcome.calls);

        // no ad loaded when the countdown ends: playback is refused rather than left waiting
        AdManager.removeTagRewardedInterstitial = null;
        AdManager.loadedRewardedInterstitial = null;
        RewardDialogFragment noAd = new RewardDialogFragment();
        noAd.listener = new RewardRequest(screen, outcome, "ariRemoveTag", "reward-interstitial-unit", noAd);
        noAd.show(screen.m(), "AdDialogFragment");
        idle(6);
        // The third entry is a second onPlaybackDisabled, from a countdown that ran out with
        // nothing to show.
        assertEquals(Arrays.asList("enabled", "disabled", "disabled"), outcome.calls);
    }

    /** The app-open ad, counting its shows. */
    static class CountedAppOpenAd extends AppOpenAd {
        /**
         * Counts every call to show, including any the manager makes while an ad is already up;
         * the super call keeps the ad's own behaviour.
         */
        int shows;

        @Override
        public void show(Activity activity) {
            shows++;
            super.show(activity);
        }
    }

    @Test
    public void appOpenAdShowsWhenTheAppReturnsToTheFrontAndNotTwiceAtOnce() throws Exception {
        MyApp.putPrefString("app_open", "app-open-unit");
        // as the splash creates it once the config is in
        AppOpenManager manager = new AppOpenManager(RuntimeEnvironment.getApplication());
        assertTrue(runUntil(() -> manager.appOpenAd != null));
        CountedAppOpenAd ad = new CountedAppOpenAd();
        // The manager first loads its own ad; the counted ad replaces it so that shows can be
        // counted.
        manager.appOpenAd = ad;

        // moving between the app's screens is no return to the front
        ActivityController<WelcomeActivity> first = Robolectric.buildActivity(WelcomeActivity.class).setup();
        // The first screen pauses before the second starts and stops only afterwards, as in a
        // normal screen change, so the app never leaves the front and no ad shows.
        first.pause();
        ActivityController<Welcome2Activity> second = Robolectric.buildActivity(Welcome2Activity.class).setup();
        first.stop();
        assertEquals(0, ad.shows);

        // home and back: the ad shows; a second return while it is up shows nothing
        second.pause().stop();
        // Stopping and restarting the only visible screen is a return to the front: the ad shows
        // once and isShowingAd is set.
        second.restart().resume();
        assertEquals(1, ad.shows);
        assertTrue(AppOpenManager.isShowingAd);
        second.pause().stop();
        // While isShowingAd is set, a second return does not call show again.
        second.restart().resume();
        assertEquals(1, ad.shows);

        // dismissed: the flag clears and a new ad is loaded for the next return
        assertTrue(runUntil(() -> manager.appOpenAd != null && manager.appOpenAd != ad));
        assertFalse(AppOpenManager.isShowingAd);
        assertEquals(1, ad.shows);
        CountedAppOpenAd next = new CountedAppOpenAd();
        // A fresh counted ad checks that the next return shows an ad again once the flag is clear.
        manager.appOpenAd = next;
        second.pause().stop();
        second.restart().resume();
        assertEquals(1, next.shows);
    }
}
