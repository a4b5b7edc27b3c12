/*
 * Tests the status screen's two tabs: statuses read from a folder on external storage, and saved
 * copies kept in CategoryCache.saveDirectory. Files are created by write with set modification
 * times, which decide the newest-first order of the saved tab. When online, a list holds a null at
 * index 6 as an ad slot, and cards map back to their files through the position held in their tag.
 * The full view's save, share and play actions are checked on disk and through content URIs under
 * PROVIDER, which the app's provider must resolve back to the files. The saved folder is emptied
 * around every test.
 */
package com.jaltenor.maker.app.lyricsmaker.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.jaltenor.maker.app.lyricsmaker.AppTestBase;
import com.jaltenor.maker.app.lyricsmaker.MyApp;
import com.jaltenor.maker.app.lyricsmaker.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import app.history.HistoryFragment;
import app.history.StatusFragment;
import app.status.download.CategoryCache;

@RunWith(RobolectricTestRunner.class)
public class WhatsAppTest extends AppTestBase {

    /**
     * The expected content URI prefix for files in the status folder; a file name is appended to
     * it.
     */
    private static final String PROVIDER = "content://com.jaltenor.maker.app.lyricsmaker.provider/external/WhatsApp/Media/.Statuses/";

    /** WhatsApp's status folder under this test's external storage. */
    private static File statuses() {
        return new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
    }

    /** A small file holding its own name, last modified at the given time. */
    private static File write(File dir, String name, long modified) throws Exception {
        // Each file's content is its own name, so a byte comparison shows which file came through
        // a copy or a URI. The time is in epoch milliseconds; the tests only use 1000, 2000 and so
        // on to set relative order.
        dir.mkdirs();
        File file = new File(dir, name);
        Files.write(file.toPath(), name.getBytes(StandardCharsets.UTF_8));
        file.setLastModified(modified);
        return file;
    }

    /** The saved folder is fixed at class load and outlives a test: each test starts with it empty. */
    @Before
    @After
    public void emptySavedFolder() {
        // listFiles yields null when the folder doesn't exist. Only direct entries are deleted.
        File[] saved = CategoryCache.saveDirectory.listFiles();
        if (saved != null) {
            for (File file : saved) {
                file.delete();
            }
        }
    }

    private static WhatsAppActivity open() {
        return Robolectric.buildActivity(WhatsAppActivity.class).setup().get();
    }

    private static StatusFragment statusTab(WhatsAppActivity whatsApp) {
        // The pager adapter holds the status tab at index 0 and the saved tab at index 1.
        return (StatusFragment) ((WhatsAppActivity.TabPagerAdapter) whatsApp.viewPager.getAdapter()).fragments.get(0);
    }

    private static HistoryFragment savedTab(WhatsAppActivity whatsApp) {
        return (HistoryFragment) ((WhatsAppActivity.TabPagerAdapter) whatsApp.viewPager.getAdapter()).fragments.get(1);
    }

    private static List<String> names(List<File> files) {
        List<String> names = new ArrayList<>();
        for (File file : files) {
            // A null entry stays null, so the ad slot keeps its position in the name list.
            names.add(file == null ? null : file.getName());
        }
        return names;
    }

    /** The views with this id under root that show. */
    private static List<View> shown(View root, int id) {
        List<View> found = new ArrayList<>();
        // Stops at any view that is not visible, so the children of a hidden parent are never
        // counted.
        if (root.getVisibility() != View.VISIBLE) {
            return found;
        }
        if (root.getId() == id) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(shown(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return found;
    }

    /** The card of the listed file with this name. */
    private static View card(View list, List<File> files, String name) {
        for (View card : shown(list, R.id.cvMain)) {
            // A card's tag holds its position in the files list, so a card whose tag isn't an
            // Integer would throw here.
            if (files.get((Integer) card.getTag()).getName().equals(name)) {
                return card;
            }
        }
        throw new AssertionError("no card for " + name);
    }

    private static int shownResource(ImageView view) {
        // Reads, through the drawable's shadow, which resource the drawable was created from.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** A finger pulls the list down by 400 pixels. */
    private static void pull(SwipeRefreshLayout layout) {
        long now = SystemClock.uptimeMillis();
        // y goes 10, 200 and then 410, giving 400 pixels of pull. The lift happens where the last
        // move ended.
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100, 200, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, 100, 410, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 150, MotionEvent.ACTION_UP, 100, 410, 0));
    }

    @Test
    public void statusTabListsStatusesWithAnAdSlotBeforeTheSeventhAndSavedTabListsSavedNewestFirst() throws Exception {
        // Ad units are set so the screen and the list have banner and native units to use.
        MyApp.putPrefString("banner", "banner-unit");
        MyApp.putPrefString("native_scroll", "scroll-native-unit");
        List<String> statusNames = Arrays.asList("status-0001-sunrise-over-hills.jpg", "status-0002-city-lights.png",
                "status-0003-birthday-cake.jpg", "status-0004-rainy-window.png", "status-0005-old-friends.jpg",
                "status-0006-mountain-lake.jpg", "status-0007-beach-at-night.mp4");
        // All seven share the time 1000, so their order is not asserted and the names are compared
        // as sets.
        for (String name : statusNames) {
            write(statuses(), name, 1000);
        }
        // The .txt files, including the newest saved one at 3000, must be left out of both tabs.
        write(statuses(), "status-0008-notes-to-self.txt", 1000);
        write(CategoryCache.saveDirectory, "older-saved-status.jpg", 1000);
        write(CategoryCache.saveDirectory, "newer-saved-status.mp4", 2000);
        write(CategoryCache.saveDirectory, "saved-notes.txt", 3000);

        ActivityController<WhatsAppActivity> controller = Robolectric.buildActivity(WhatsAppActivity.class).setup();
        WhatsAppActivity whatsApp = controller.get();

        assertEquals(Arrays.asList("Status", "Saved Status"), texts(whatsApp.tabLayout, View.NO_ID));
        StatusFragment status = statusTab(whatsApp);
        // seven statuses, an ad slot in front of the seventh
        assertEquals(8, status.files.size());
        List<String> listed = names(status.files);
        // remove returns the element it took out, which must be null, and leaves the seven names.
        assertNull(listed.remove(6));
        assertEquals(new HashSet<>(statusNames), new HashSet<>(listed));
        assertEquals(View.GONE, status.emptyMessage.getVisibility());
        assertEquals(7, shown(status.recyclerView, R.id.cvMain).size());
        assertEquals(1, shown(status.recyclerView, R.id.fl_ads).size());
        // the play mark sits on the video only
        List<View> plays = shown(status.recyclerView, R.id.ivPlay);
        assertEquals(1, plays.size());
        View videoCard = card(status.recyclerView, status.files, "status-0007-beach-at-night.mp4");
        assertTrue(shown(videoCard, R.id.ivPlay).contains(plays.get(0)));

        HistoryFragment saved = savedTab(whatsApp);
        // The saved tab is newest first: the .mp4 at 2000 comes before the .jpg at 1000.
        assertEquals(Arrays.asList("newer-saved-status.mp4", "older-saved-status.jpg"), names(saved.files));
        assertEquals(2, shown(saved.recyclerView, R.id.cvMain).size());

        // once loaded, the banner shows in the screen's slot at its foot, the native in the list's ad row
        controller.pause().resume();
        pull(status.refreshLayout);
        assertTrue(runUntil(() -> !status.refreshLayout.isRefreshing()));
        // The banner's fl_ads lives inside include_banner, which keeps it apart from the list's
        // own fl_ads row.
        ViewGroup bannerSlot = whatsApp.findViewById(R.id.include_banner).findViewById(R.id.fl_ads);
        assertTrue(bannerSlot.getChildAt(0) instanceof AdView);
        assertTrue(((ViewGroup) shown(status.recyclerView, R.id.fl_ads).get(0)).getChildAt(0) instanceof NativeAdView);
    }

    @Test
    public void fullViewSavesTheShownStatusUnderItsSavedNameAndSaysAlreadyDownloadedNextTime() throws Exception {
        // The video is at 1000 and the picture at 2000, giving two pages in the full view.
        File video = write(statuses(), "status-0001-beach-at-night.mp4", 1000);
        write(statuses(), "status-0002-sunrise-over-hills.jpg", 2000);
        StatusFragment status = statusTab(open());

        card(status.recyclerView, status.files, video.getName()).performClick();
        Intent opened = nextStarted();
        // "from" tells the full view which tab opened it; the "saved" case below hides the
        // download button.
        assertEquals("status", opened.getStringExtra("from"));
        FullViewActivity full = launch(opened);
        assertEquals(video, full.imageFiles.get(full.viewPager.getCurrentItem()));
        assertEquals(View.VISIBLE, full.download.getVisibility());
        assertEquals(R.drawable.ic_download, shownResource(full.download));

        // the status gone before it is saved: nothing is said to be saved
        byte[] content = Files.readAllBytes(video.toPath());
        video.delete();
        full.download.performClick();
        assertEquals("Not saved", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_download, shownResource(full.download));
        // The saved name drops the first 12 characters: "status-0001-beach-at-night.mp4" becomes
        // "beach-at-night.mp4". statusdir is used as a path prefix joined by plain concatenation.
        assertFalse(new File(FullViewActivity.statusdir + "beach-at-night.mp4").exists());
        Files.write(video.toPath(), content);

        full.download.performClick();
        // saved under its name without the first 12 characters, the status itself left in place
        File saved = new File(FullViewActivity.statusdir + "beach-at-night.mp4");
        // Identical bytes, with the status still present, show that saving copies the file and
        // doesn't move it.
        assertArrayEquals(Files.readAllBytes(video.toPath()), Files.readAllBytes(saved.toPath()));
        assertTrue(video.exists());
        assertEquals(Arrays.asList("beach-at-night.mp4"), Arrays.asList(CategoryCache.saveDirectory.list()));
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_already_saved, shownResource(full.download));
        full.download.performClick();
        assertEquals("Already Downloaded", ShadowToast.getTextOfLatestToast());

        // the other page is not saved yet: its tap saves that one
        full.viewPager.setCurrentItem(1 - full.viewPager.getCurrentItem());
        assertEquals(R.drawable.ic_download, shownResource(full.download));
        full.download.performClick();
        // The same 12-character cut gives "sunrise-over-hills.jpg".
        assertTrue(new File(FullViewActivity.statusdir + "sunrise-over-hills.jpg").exists());

        // opened again on the video, the full view says at once that it is saved
        assertEquals(R.drawable.ic_already_saved, shownResource(((FullViewActivity) launch(opened)).download));

        // the Saved tab lists both; its full view has nothing to save
        HistoryFragment savedTab = savedTab(open());
        assertEquals(new HashSet<>(Arrays.asList("beach-at-night.mp4", "sunrise-over-hills.jpg")), new HashSet<>(names(savedTab.files)));
        card(savedTab.recyclerView, savedTab.files, "beach-at-night.mp4").performClick();
        Intent fromSaved = nextStarted();
        assertEquals("saved", fromSaved.getStringExtra("from"));
        assertEquals(View.GONE, ((FullViewActivity) launch(fromSaved)).download.getVisibility());
    }

    @Test
    public void shareAndWhatsAppShareSendTheShownStatus() throws Exception {
        File video = write(statuses(), "status-0001-beach-at-night.mp4", 1000);
        File picture = write(statuses(), "status-0002-sunrise-over-hills.jpg", 2000);
        StatusFragment status = statusTab(open());

        // the play mark on a video card opens it in a player
        View videoCard = card(status.recyclerView, status.files, video.getName());
        shown(videoCard, R.id.ivPlay).get(0).performClick();
        Intent play = nextStarted();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("video/*", play.getType());
        assertEquals(Uri.parse(PROVIDER + video.getName()), play.getData());
        assertTrue((play.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        videoCard.performClick();
        FullViewActivity full = launch(nextStarted());
        // so does the play mark on the full view's video page
        shown(full.viewPager, R.id.ivPlay).get(0).performClick();
        play = nextStarted();
        assertEquals("video/*", play.getType());
        assertEquals(Uri.parse(PROVIDER + video.getName()), play.getData());
        assertTrue((play.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        full.share.performClick();
        // Share goes through a chooser that wraps a plain send intent.
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/*", send.getType());
        assertSent(video, send);

        full.whatsappShareButton.performClick();
        Intent whatsApp = nextStarted();
        assertEquals(Intent.ACTION_SEND, whatsApp.getAction());
        assertEquals("com.whatsapp", whatsApp.getPackage());
        assertEquals("video/*", whatsApp.getType());
        assertSent(video, whatsApp);

        // on a picture's page both send the picture as one
        full.viewPager.setCurrentItem(1 - full.viewPager.getCurrentItem());
        full.share.performClick();
        send = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", send.getType());
        assertSent(picture, send);
        full.whatsappShareButton.performClick();
        whatsApp = nextStarted();
        assertEquals("com.whatsapp", whatsApp.getPackage());
        assertEquals("image/*", whatsApp.getType());
        assertSent(picture, whatsApp);
    }

    /** The intent's stream is the file, readable by the receiving app. */
    private static void assertSent(File file, Intent intent) throws Exception {
        // Reading the URI through the content resolver must give back the file's exact bytes,
        // which proves the provider maps the URI to this file.
        Uri uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(Uri.parse(PROVIDER + file.getName()), uri);
        assertTrue((intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(uri)) {
            assertArrayEquals(Files.readAllBytes(file.toPath()), in.readAllBytes());
        }
    }

    @Test
    public void pullToRefreshReloadsEachTab() throws Exception {
        // One file in each tab at open. The second files are written only afterwards, so just a
        // reload can show them.
        write(statuses(), "status-0001-beach-at-night.mp4", 1000);
        write(CategoryCache.saveDirectory, "first-saved-status.jpg", 1000);
        WhatsAppActivity whatsApp = open();
        StatusFragment status = statusTab(whatsApp);
        HistoryFragment saved = savedTab(whatsApp);

        write(statuses(), "status-0002-sunrise-over-hills.jpg", 2000);
        pull(status.refreshLayout);
        assertTrue(runUntil(() -> status.files.size() == 2));
        assertEquals(new HashSet<>(Arrays.asList("status-0001-beach-at-night.mp4", "status-0002-sunrise-over-hills.jpg")),
                new HashSet<>(names(status.files)));
        assertEquals(2, shown(status.recyclerView, R.id.cvMain).size());
        assertFalse(status.refreshLayout.isRefreshing());

        write(CategoryCache.saveDirectory, "second-saved-status.mp4", 2000);
        pull(saved.refreshLayout);
        assertTrue(runUntil(() -> saved.files.size() == 2));
        // After the reload, the newer saved file at 2000 comes first.
        assertEquals(Arrays.asList("second-saved-status.mp4", "first-saved-status.jpg"), names(saved.files));
        assertEquals(2, shown(saved.recyclerView, R.id.cvMain).size());
        assertFalse(saved.refreshLayout.isRefreshing());
    }

    @Test
    public void aMissingOrEmptyFolderShowsTheEmptyMessage() throws Exception {
        // no status folder at all; the saved folder empty
        WhatsAppActivity whatsApp = open();
        assertEquals(View.VISIBLE, statusTab(whatsApp).emptyMessage.getVisibility());
        assertEquals("No statuses found", statusTab(whatsApp).emptyMessage.getText().toString());
        assertEquals(View.VISIBLE, savedTab(whatsApp).emptyMessage.getVisibility());

        // The folder now exists but is empty, which must still show the message.
        statuses().mkdirs();
        assertEquals(View.VISIBLE, statusTab(open()).emptyMessage.getVisibility());

        // a folder of other files only
        write(statuses(), "status-0001-notes-to-self.txt", 1000);
        assertEquals(View.VISIBLE, statusTab(open()).emptyMessage.getVisibility());
    }

    @Test
    public void theTabsListEveryFileWithAnAdSlotBeforeTheSeventhOnlineAndWithoutOffline() throws Exception {
        // The statuses all share the time 1000, while saved-000i gets 1000 times i, so saved-0007
        // is the newest.
        for (int i = 1; i <= 7; i++) {
            write(statuses(), "status-000" + i + "-holiday-snap.jpg", 1000);
            write(CategoryCache.saveDirectory, "saved-000" + i + "-holiday-snap.jpg", 1000 * i);
        }
        // Online, the saved tab sorts newest first, putting saved-0007 through saved-0002 at 0 to
        // 5, the null slot at 6 and saved-0001 at 7.
        HistoryFragment online = savedTab(open());
        assertEquals(8, online.files.size());
        assertNull(online.files.get(6));
        assertEquals("saved-0001-holiday-snap.jpg", online.files.get(7).getName());
        assertEquals(7, shown(online.recyclerView, R.id.cvMain).size());

        // With no active network, fresh tabs hold only the seven files, with no null slot and no
        // ad row.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        WhatsAppActivity whatsApp = open();

        StatusFragment status = statusTab(whatsApp);
        assertEquals(7, status.files.size());
        assertFalse(status.files.contains(null));
        assertEquals(7, shown(status.recyclerView, R.id.cvMain).size());
        assertEquals(View.GONE, status.emptyMessage.getVisibility());
        HistoryFragment saved = savedTab(whatsApp);
        assertEquals(7, saved.files.size());
        assertEquals("saved-0007-holiday-snap.jpg", saved.files.get(0).getName());
        assertFalse(saved.files.contains(null));
        assertEquals(7, shown(saved.recyclerView, R.id.cvMain).size());
    }
}
