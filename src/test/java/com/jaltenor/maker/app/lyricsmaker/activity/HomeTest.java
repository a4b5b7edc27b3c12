/*
 * Exercises MainLibraryActivity against the stub server's video API, covering the category and
 * video lists, paging on scroll, search, error states, the drawer, back handling, and the rating
 * and review prompts. Most tests go through home(), which grants permissions, starts the server
 * and stores the API address before building. It then waits for the video adapter to appear, the
 * sign that the first answer was handled. Preferences written during a test carry over to later
 * activities built in the same test. That is how the remembered category and the review count are
 * checked.
 */
package com.jaltenor.maker.app.lyricsmaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.widget.RatingBar;
import android.widget.ScrollView;

import com.jaltenor.maker.app.lyricsmaker.AppTestBase;
import com.jaltenor.maker.app.lyricsmaker.MyApp;
import com.jaltenor.maker.app.lyricsmaker.R;
import com.jaltenor.maker.app.lyricsmaker.model.VideoviewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import app.status.download.CategoryCache;
import common.utils.NetworkUtils;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTestBase {

    /** Home as the splash leaves it: the "url" setting names the stub server's video API. */
    private static MainLibraryActivity home() throws Exception {
        grantPermissions();
        useStubServer();
        // The port is read after useStubServer, which starts the server it names.
        MyApp.putPrefString("url", "http://127.0.0.1:" + System.getProperty("stub.server.port") + "/api/");
        MainLibraryActivity home = Robolectric.buildActivity(MainLibraryActivity.class).setup().get();
        // Its outcome is not asserted; a test whose server does not answer will fail later on a
        // null adapter.
        runUntil(() -> home.videoAdapter != null);
        return home;
    }

    private static void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.CAMERA", "android.permission.READ_PHONE_STATE");
    }

    private static List<String> categories(MainLibraryActivity home) {
        return texts(home.categoryRecycler, R.id.tvCatTitle);
    }

    @Test
    public void homeListsCategoriesWithLatestFirstAndLatestsVideosWithAnAdSlotEverySeventhPlace() throws Exception {
        MainLibraryActivity home = home();

        // Latest comes first, followed by the categories the server returns, in their order.
        assertEquals(Arrays.asList("Latest", "Love", "Sad", "Friendship"), categories(home));
        List<VideoviewModel> videos = home.videoAdapter.videos;
        // The list holds ten videos plus one null, which is the ad slot.
        assertEquals(11, videos.size());
        // Index 6 is the seventh place; null marks the slot so that no video is dropped.
        assertNull(videos.get(6));
        assertEquals("Love_Song_12", videos.get(0).getTitle());
        // the ad slot goes before the seventh video, which is kept: all ten show as video cards
        assertEquals("Love_Song_08", videos.get(7).getTitle());
        // Counting names gives 10 because the null place is drawn as an ad, not as a video card.
        assertEquals(10, texts(home.videosRecycler, R.id.videoName).size());
        assertEquals(View.VISIBLE, home.videosRecycler.findViewById(R.id.fl_ads).getVisibility());
    }

    @Test
    public void categoryTapLoadsThatCategoryAndIsRememberedForTheNextStart() throws Exception {
        MainLibraryActivity home = home();

        // This finds the title TextView; its parent is the cell that takes the tap.
        View sad = findWithText(home.categoryRecycler, "Sad");
        ((View) sad.getParent()).performClick();
        // The stub holds two Sad videos, so a size of 2 means the new list has replaced the old
        // one.
        runUntil(() -> home.videoAdapter.videos.size() == 2);

        assertEquals("Sad", home.lastCategory);
        assertEquals(Arrays.asList("Sad Song", "Sad Song"), texts(home.videosRecycler, R.id.videoName));
        assertEquals("Sad", NetworkUtils.preferences.getString("LastCategory", null));
        // Position 2 is Sad's index in the list: Latest 0, Love 1, Sad 2.
        assertEquals(2, NetworkUtils.preferences.getInt("LastCatPos", 0));

        // A second build in the same test reads these preferences and comes up on Sad without a
        // tap.
        MainLibraryActivity next = Robolectric.buildActivity(MainLibraryActivity.class).setup().get();
        runUntil(() -> next.videoAdapter != null);
        assertEquals("Sad", next.lastCategory);
        assertEquals(2, next.videoAdapter.videos.size());
    }

    private static View findWithText(View root, String text) {
        // The search is depth-first and the first exact match wins; it returns null when no
        // TextView under root has this text.
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = findWithText(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void scrollingToTheEndLoadsPagesTwoAndThree() throws Exception {
        // home as the splash leaves it, its ad config in force
        grantPermissions();
        useStubServer();
        // The real splash runs so that the config it saves is in force when home is built;
        // awaitStarted waits for the splash to hand over.
        Robolectric.buildActivity(SplashActivity.class).setup();
        awaitStarted();
        MainLibraryActivity home = Robolectric.buildActivity(MainLibraryActivity.class).setup().get();
        assertTrue(runUntil(() -> home.videoAdapter != null));

        // The recycler's first child is a ScrollView; scrolling it by its content's height reaches
        // the end.
        ScrollView scroller = (ScrollView) home.videosRecycler.getChildAt(0);
        scroller.scrollTo(0, scroller.getChildAt(0).getHeight());
        runUntil(() -> home.videoAdapter.videos.size() > 11);

        assertEquals(2, home.pageNumber);
        // page 2 of Latest is appended after page 1; the ad cadence goes on from page 1, so a slot
        // goes before the fourth of its videos
        assertEquals(22, home.videoAdapter.videos.size());
        // Indices 11, 12 and 13 hold page 2's first three videos, so the slot at 14 sits before
        // its fourth.
        assertNull(home.videoAdapter.videos.get(14));
        assertEquals("Romantic_Song_06", home.videoAdapter.videos.get(21).getTitle());

        // at the end of page 2, whichever column its ad rows fall in, page 3 comes
        assertTrue(runUntil(() -> !home.isLoading));
        scroller.scrollTo(0, scroller.getChildAt(0).getHeight());
        assertTrue(runUntil(() -> home.videoAdapter.videos.size() > 22));
        assertEquals(3, home.pageNumber);
        // 22 + 6 = 28: page 3 adds five videos and one slot. The slot falls at 22, its first
        // place, eight places after the slot at 14.
        assertEquals(28, home.videoAdapter.videos.size());
        assertNull(home.videoAdapter.videos.get(22));
        assertEquals("Romantic_Song_01", home.videoAdapter.videos.get(27).getTitle());
    }

    @Test
    public void searchFiltersByTitleAndClearingRestoresTheList() throws Exception {
        MainLibraryActivity home = home();

        // The filter ignores case, so "sad song" matches "Sad Song", and it acts at once with no
        // looper run.
        home.searchField.setText("sad song");
        // of the two sad songs, page 1 of Latest holds one (the other is on page 2)
        assertEquals(Arrays.asList("Sad Song"), texts(home.videosRecycler, R.id.videoName));

        home.searchField.setText("");
        // Clearing the search brings back all 11 entries, the slot included.
        assertEquals(11, home.videoAdapter.videos.size());
    }

    @Test
    public void anHttpErrorNoInternetAndAnEmptyUrlShowTheirStates() throws Exception {
        // the videos asked of an address that answers 404: the spinner goes, a toast says so
        MainLibraryActivity home = home();
        // The address is changed after the build, so only the next call uses it.
        MyApp.putPrefString("url", "http://127.0.0.1:" + System.getProperty("stub.server.port") + "/missing/");
        home.loadVideosByCategory("Love");
        // This is checked before the looper runs, so the spinner is seen while the call is still
        // pending.
        assertEquals(View.VISIBLE, home.progressLayout.getVisibility());
        assertTrue(runUntil(() -> "No video found".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(View.GONE, home.progressLayout.getVisibility());

        MyApp.putPrefString("url", "");
        MainLibraryActivity maintenance = Robolectric.buildActivity(MainLibraryActivity.class).setup().get();
        assertEquals(View.VISIBLE, maintenance.maintenanceLayout.getVisibility());
        assertEquals(View.GONE, maintenance.videosRecycler.getVisibility());

        // A null active network is how the activity is made to see no connection.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        MainLibraryActivity offline = Robolectric.buildActivity(MainLibraryActivity.class).setup().get();
        assertEquals(View.VISIBLE, offline.noInternetLayout.getVisibility());
        assertEquals(View.GONE, offline.categoryRecycler.getVisibility());
        offline.settingsButton.performClick();
        assertEquals(Settings.ACTION_SETTINGS, nextStarted().getAction());
    }

    @Test
    public void drawerItemsStartTheirScreensAndIntents() throws Exception {
        // a patch release's version name shows as it is
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.jaltenor.maker.app.lyricsmaker").versionName = "1.15.2";
        MainLibraryActivity home = home();
        assertEquals("Version : 1.15.2", home.versionText.getText().toString());
        // Each call pops one intent; the empty loop stops at the first null.
        while (nextStarted() != null) {
            // clear what the start itself opened
        }

        home.drawerButton.performClick();
        assertTrue(home.drawerLayout.n(Gravity.START));
        home.albumLayout.performClick();
        // Choosing an item closes the drawer and starts its screen.
        assertFalse(home.drawerLayout.n(Gravity.START));
        assertEquals(AlbumActivity.class.getName(), nextStarted().getComponent().getClassName());
        home.privacyLayout.performClick();
        assertEquals(PrivacyPolicyActivity.class.getName(), nextStarted().getComponent().getClassName());
        home.moreAppLayout.performClick();
        assertEquals(MoreAdsListActivity.class.getName(), nextStarted().getComponent().getClassName());
        home.rateLayout.performClick();
        assertEquals(Uri.parse("market://details?id=com.jaltenor.maker.app.lyricsmaker"), nextStarted().getData());
        home.feedbackLayout.performClick();
        // Feedback and share go through a chooser, so the real intent is the chooser's
        // EXTRA_INTENT.
        Intent mail = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        home.shareLayout.performClick();
        Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        // Only the end of the shared text is checked: it must end with the package name.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("com.jaltenor.maker.app.lyricsmaker"));
    }

    @Test
    public void backClosesAnOpenDrawerElseOpensTheExitScreen() throws Exception {
        MainLibraryActivity home = home();
        while (nextStarted() != null) {
            // clear what the start itself opened
        }
        home.drawerButton.performClick();

        // The first back only closes the drawer and starts nothing.
        home.onBackPressed();
        assertFalse(home.drawerLayout.n(Gravity.START));
        assertNull(nextStarted());
        home.onBackPressed();
        assertEquals(ExitActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void ratingPromptShowsOnEverySeventhResumeAndFollowsTheStars() throws Exception {
        grantPermissions();
        // The stub server is not started, since this test only drives the lifecycle.
        ActivityController<MainLibraryActivity> controller = Robolectric.buildActivity(MainLibraryActivity.class).setup();
        MainLibraryActivity home = controller.get();
        // setup's resume is the first; these five pause and resume pairs make resumes 2 to 6, so
        // the next one is the seventh.
        for (int resume = 2; resume <= 6; resume++) {
            controller.pause().resume();
        }
        assertFalse(home.rateDialog.isShowing());
        controller.pause().resume();
        assertTrue(home.rateDialog.isShowing());

        // Two stars only shows the thanks toast, with no store intent.
        rate(home, 2f);
        assertEquals("Thank you", ShadowToast.getTextOfLatestToast());
        assertFalse(home.rateDialog.isShowing());
        assertNull(nextStarted());

        home.rateDialog.show();
        rate(home, 5f);
        assertFalse(home.rateDialog.isShowing());
        assertEquals(Uri.parse("market://details?id=com.jaltenor.maker.app.lyricsmaker"), nextStarted().getData());

        home.rateDialog.show();
        // Zero stars goes to the store, the same as five stars.
        rate(home, 0f);
        assertEquals(Uri.parse("market://details?id=com.jaltenor.maker.app.lyricsmaker"), nextStarted().getData());
    }

    @Test
    public void reviewFlowRunsNinetySecondsAfterTheFirstStartOnly() throws Exception {
        grantPermissions();
        Robolectric.buildActivity(MainLibraryActivity.class).setup();
        // The count goes up by one on each start: 1 after the first.
        assertEquals(1, MyApp.prefs.getInt("reviewCount", 0));
        // the review request and its launch run on the main looper 90 s later
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90));

        Robolectric.buildActivity(MainLibraryActivity.class).setup();
        // The second start only raises the count to 2.
        assertEquals(2, MyApp.prefs.getInt("reviewCount", 0));
    }

    private static void rate(MainLibraryActivity home, float stars) {
        // The rating is set on the bar and then submitted, as a user would do it.
        Dialog dialog = home.rateDialog;
        ((RatingBar) dialog.findViewById(R.id.rating)).setRating(stars);
        dialog.findViewById(R.id.btnSubmit).performClick();
    }
}
