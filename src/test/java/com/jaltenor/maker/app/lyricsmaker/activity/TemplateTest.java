/*
 * Drives the template flow end to end: the home screen loads its list from a stub server, and a
 * tap on the first card opens VideoListActivity, whose Use Now, Download, Share and player are
 * exercised. The tests then cover VideoEditorActivity image picking, cropping and an export that
 * runs an external ffmpeg, and finally ShareVideoActivity's buttons. templateScreen is the common
 * entry point, and editor chains it with useNow and launch, so every editor test first downloads
 * and unpacks the template. Results are checked on disk: the unpacked folder under the files dir,
 * the saved video under Pictures/Video Status, and the exported mp4 as read by ffprobe. Some tests
 * change process-wide state (network info, the ffmpeg.path property, CategoryCache.selectedVideo),
 * and the ffmpeg test puts its property back in a finally block.
 */
package com.jaltenor.maker.app.lyricsmaker.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.Gson;
import com.jaltenor.maker.app.lyricsmaker.AppTestBase;
import com.jaltenor.maker.app.lyricsmaker.MyApp;
import com.jaltenor.maker.app.lyricsmaker.R;
import com.jaltenor.maker.app.lyricsmaker.model.VideoviewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import app.status.download.CategoryCache;
import d.h.b.b.u0;
import d.l.a.a.d_2;
import d.l.a.a.f_2;

@RunWith(RobolectricTestRunner.class)
public class TemplateTest extends AppTestBase {

    /** The template screen of home's first video, as a tap on its card opens it. */
    private static VideoListActivity templateScreen() throws Exception {
        // Both permissions are granted before any screen is built, so the screens created
        // afterwards find them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE");
        // The url pref must point at the stub server's port before the home activity is built,
        // because setup runs its startup right away; the port comes from a system property set
        // outside this class.
        useStubServer();
        MyApp.putPrefString("url", "http://127.0.0.1:" + System.getProperty("stub.server.port") + "/api/");
        MainLibraryActivity home = Robolectric.buildActivity(MainLibraryActivity.class).setup().get();
        // Waits until the adapter exists, meaning the list has been loaded and bound. The result
        // is not checked here, so a list that never loads shows up as a failure at the card click
        // below.
        runUntil(() -> home.videoAdapter != null);
        // Drains every intent the home screen started during setup, since nextStarted yields null
        // once none is left. After this, the next intent taken is the one the card tap sends.
        while (nextStarted() != null) {
            // clear what the start itself opened
        }
        // findViewById returns the first matching view in the recycler, which is the thumbnail of
        // the first card.
        home.videosRecycler.findViewById(R.id.videoThumb).performClick();
        return launch(nextStarted());
    }

    /** Taps Use Now and waits for the editor's intent. */
    private static Intent useNow(VideoListActivity screen) throws Exception {
        // Like the thumbnail above, this finds the Use Now button of the first item in the list.
        screen.recyclerView.findViewById(R.id.cvUseNow).performClick();
        return awaitStarted();
    }

    /**
     * Every call repeats the whole chain, so each editor test starts with a fresh template
     * download and unpack.
     */
    private static VideoEditorActivity editor() throws Exception {
        return launch(useNow(templateScreen()));
    }

    @Test
    public void useNowDownloadsAndUnpacksTheTemplateThenOpensTheEditorAndOpensItAtOnceNextTime() throws Exception {
        VideoListActivity screen = templateScreen();
        // The stub's first video is titled Love_Song_12, and the unpacked folder checked below
        // takes that name.
        assertEquals("Love_Song_12", screen.videoList.get(0).getTitle());

        Intent editor = useNow(screen);
        assertNotNull(editor);
        assertEquals(VideoEditorActivity.class.getName(), editor.getComponent().getClassName());
        // The template unpacks into a folder named after the title in the app's files dir, and its
        // absolute path is the "filepath" extra the editor gets.
        File folder = new File(screen.getFilesDir(), "Love_Song_12");
        assertEquals(folder.getAbsolutePath(), editor.getStringExtra("filepath"));
        // A missing file has length 0, so this one check covers both existence and non-empty
        // content for each unpacked entry.
        for (String name : Arrays.asList("python.json", "image1.jpg", "image2.jpg", "audio.m4a", "output.mp4")) {
            assertTrue(name, new File(folder, name).length() > 0);
        }
        assertFalse(screen.templateDialog.isShowing());

        // the folder is there: the editor opens at once, with nothing downloaded
        screen.recyclerView.findViewById(R.id.cvUseNow).performClick();
        // nextStarted does not wait, so finding the intent here shows that the second tap starts
        // the editor at once, without a new download.
        Intent again = nextStarted();
        assertEquals(folder.getAbsolutePath(), again.getStringExtra("filepath"));
        assertFalse(screen.templateDialog.isShowing());
    }

    @Test
    public void thePlayerPlaysTheTemplateVideoATapPausesOrPlaysAndALeftFlingGoesBack() throws Exception {
        VideoListActivity screen = templateScreen();
        PlayerView view = screen.recyclerView.findViewById(R.id.player_view);
        u0 player = view.getPlayer();
        // The player's source must be the first video's own link.
        assertEquals(screen.videoList.get(0).getVideoLink(), player.source.uri.toString());
        // Before any gesture, waits until the playback state reads 3 and g() is true, since the
        // taps below toggle g() from that starting point.
        assertTrue(runUntil(() -> player.getPlaybackState() == 3 && player.g()));

        // Start and end x are both 300, so the touch has no horizontal travel and counts as a tap.
        // Two taps turn g() off and then back on.
        gesture(view, 300, 300);
        assertTrue(runUntil(() -> !player.g()));
        gesture(view, 300, 300);
        // Checked without waiting, so the resume must take effect before the tap's dispatch
        // returns.
        assertTrue(player.g());
        // Going from 600 to 300 moves 300 pixels to the left, which is read as a left fling and
        // finishes the screen.
        gesture(view, 600, 300);
        assertTrue(screen.isFinishing());
    }

    /** A touch on the view from x1 to x2, a little after the last one ended. */
    private static void gesture(View view, float x1, float x2) {
        // Advances the main looper's clock by a second and runs what is due in it, so this gesture
        // doesn't merge with the previous one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // All three events share this down time, with event times 0, 50 and 100 ms after it. The
        // move sits at the midpoint: for 600 to 300 it is at x 450, with y fixed at 100.
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x1, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_MOVE, (x1 + x2) / 2, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, x2, 100, 0));
    }

    @Test
    public void aFailedTemplateDownloadLeavesNoFolderAndOfflineUseNowOnlyAsksForInternet() throws Exception {
        useStubServer();
        // The selection is set directly rather than through the home screen. It has an empty
        // videoLink and a zip path on the stub server whose download is expected to fail.
        CategoryCache.selectedVideo = new Gson().fromJson("{\"title\": \"Gone\", \"videoLink\": \"\", \"videoZip\": \"http://127.0.0.1:"
                + System.getProperty("stub.server.port") + "/files/templates/gone.zip\"}", VideoviewModel.class);
        // Built after CategoryCache.selectedVideo is set, so the screen shows the "Gone" entry.
        VideoListActivity screen = Robolectric.buildActivity(VideoListActivity.class).setup().get();
        File folder = new File(screen.getFilesDir(), "Gone");

        screen.recyclerView.findViewById(R.id.cvUseNow).performClick();
        assertTrue(runUntil(() -> "Download failed, please try again.".equals(ShadowToast.getTextOfLatestToast())));
        // The failed download must leave no partial folder behind.
        assertFalse(folder.exists());
        assertFalse(screen.templateDialog.isShowing());

        // Passing null makes the connectivity shadow report no active network for the second tap.
        shadowOf(screen.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        screen.recyclerView.findViewById(R.id.cvUseNow).performClick();
        // Read without waiting, so the offline check must answer synchronously with no download
        // started.
        assertEquals("Please connect to internet.", ShadowToast.getTextOfLatestToast());
        assertFalse(folder.exists());
        assertFalse(screen.templateDialog.isShowing());
        assertNull(nextStarted());
    }

    @Test
    public void downloadSavesTheVideoUnderVideoStatusAndSaysAlreadyDownloadedNextTime() throws Exception {
        VideoListActivity screen = templateScreen();
        // The saved video goes under the public Pictures dir, in "Video Status", under the file
        // name taken from the stub's video link.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "Video Status/sample.mp4");

        screen.recyclerView.findViewById(R.id.llDownload).performClick();
        assertTrue(runUntil(() -> "Downloaded".equals(ShadowToast.getTextOfLatestToast())));
        // The expected size comes from the stub's file, read through a path relative to the test's
        // working directory.
        assertEquals(new File("stubs/data/files/videos/sample.mp4").length(), saved.length());
        assertFalse(screen.downloadDialog.isShowing());

        // The file now exists, so this tap only shows a toast. The toast is checked at once
        // because no download happens.
        screen.recyclerView.findViewById(R.id.llDownload).performClick();
        assertEquals("Already Downloaded", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareDownloadsTheVideoThenSharesItAndAFailedDownloadSharesNothing() throws Exception {
        VideoListActivity screen = templateScreen();
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Video Status");

        screen.recyclerView.findViewById(R.id.llShare).performClick();
        // awaitStarted is used here because the chooser appears only after the video has been
        // downloaded.
        Intent chooser = awaitStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/*", send.getType());
        assertEquals(new File(folder, "sample.mp4").length(), new File("stubs/data/files/videos/sample.mp4").length());
        // Only the stream's tail is checked, so any scheme that ends in the file name passes.
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("/sample.mp4"));

        // the video's file can't be written: an error, and no share of a file that isn't there
        new File(folder, "sample.mp4").delete();
        folder.delete();
        Files.write(folder.toPath(), new byte[0]);
        screen.recyclerView.findViewById(R.id.llShare).performClick();
        // Only the prefix is fixed, because the rest of the error text may vary.
        assertTrue(runUntil(() -> ShadowToast.getTextOfLatestToast().startsWith("Download error")));
        assertNull(nextStarted());
    }

    @Test
    public void editorListsTheTemplateImagesAndAPickedCroppedPictureReplacesTheChosenSlot() throws Exception {
        VideoEditorActivity editor = editor();
        String folder = editor.filePath;
        // The image paths are the template's two images in order, built from the folder path the
        // editor received.
        assertArrayEquals(new String[] {folder + "/image1.jpg", folder + "/image2.jpg"}, editor.imagePaths);
        List<View> slots = views(editor.imageListView, R.id.ivExtractImage);
        assertEquals(2, slots.size());

        // Taps the second slot, index 1, so the result below should replace only that entry.
        slots.get(1).performClick();
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
        // The template's own image1 serves as the picked picture, so no gallery content is needed.
        Uri picture = Uri.fromFile(new File(folder, "image1.jpg"));
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));

        // the crop screen gets the picture, held to the template's portrait 9:16
        Intent cropIntent = shadowOf(editor).getNextStartedActivityForResult().intent;
        // The crop options travel as a parcelable inside a bundle extra, under the two keys shown.
        f_2 options = cropIntent.getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE").getParcelable("CROP_IMAGE_EXTRA_OPTIONS");
        assertEquals(Arrays.asList(9, 16, true), Arrays.asList(options.m, options.n, options.l));
        // The crop activity is built from the editor's intent, and its result is read straight
        // after setup with no user action in between. That result is then passed back to the
        // editor as if the crop screen had returned.
        Activity crop = Robolectric.buildActivity(
                com.theartofdev.edmodo.cropper.CropImageActivity.class, cropIntent).setup().get();
        Intent result = shadowOf(crop).getResultIntent();
        shadowOf(editor).receiveResult(cropIntent, shadowOf(crop).getResultCode(), result);

        // The cropped file's path is read from the result extra, and that is the path the editor
        // must now hold in slot 1.
        String cropped = ((d_2) result.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT")).b.getPath();
        // Slot 0 keeps the template image, while slot 1 is replaced by the cropped file, which
        // must be non-empty.
        assertArrayEquals(new String[] {folder + "/image1.jpg", cropped}, editor.imagePaths);
        assertTrue(new File(cropped).length() > 0);
    }

    @Test
    public void exportWithNoThanksMakesTheVideoWithTheSecondWatermarkAndOpensTheShareScreen() throws Exception {
        VideoEditorActivity editor = editor();

        // Export first opens a premium dialog. "No thanks" closes it and starts the export, with
        // the progress dialog showing while it runs.
        editor.exportButton.performClick();
        Dialog premium = ShadowDialog.getLatestDialog();
        premium.findViewById(R.id.tv_no_thanks).performClick();
        assertFalse(premium.isShowing());
        assertTrue(editor.progressDialog.isShowing());
        // awaitStarted waits for the share screen intent, which is sent once ffmpeg has finished.
        Intent share = awaitStarted();

        assertEquals(ShareVideoActivity.class.getName(), share.getComponent().getClassName());
        File video = new File(share.getStringExtra("videourl"));
        assertEquals(new File(editor.getFilesDir(), "Lyrical Video Status Maker"), video.getParentFile());
        // The output name must be "video_" followed by digits and underscores only, then ".mp4".
        assertTrue(video.getName().matches("video_[0-9_]+\\.mp4"));
        // The recorded ffmpeg arguments show which watermark was used: the second, never the
        // first. They also use a filter graph and end with the output path.
        List<String> args = Arrays.asList(editor.ffmpegArgs);
        assertTrue(args.contains(editor.watermarkTwoPath));
        assertFalse(args.contains(editor.watermarkOnePath));
        assertTrue(args.contains("-filter_complex"));
        assertEquals(video.getPath(), args.get(args.size() - 1));
        // The duration must be within 0.2 s of 2, so 1.95 passes and 2.3 fails.
        double seconds = Double.parseDouble(probe(video, "format=duration"));
        assertTrue("duration " + seconds, Math.abs(seconds - 2) < 0.2);
        // A stream entry prints one line per video stream, so only the first line is compared.
        assertEquals("h264", probe(video, "stream=codec_name").lines().findFirst().get());
        assertTrue(editor.isFinishing());
        assertFalse(editor.progressDialog.isShowing());

        ShareVideoActivity shareScreen = launch(share);
        assertEquals(video.getPath(), shareScreen.videoPath);
    }

    @Test
    public void aFailingFfmpegRunShowsFailedAndStays() throws Exception {
        VideoEditorActivity editor = editor();
        // setProperty returns the previous value, or null if the property was unset, and that
        // value is kept for restoring. /bin/false exits non-zero, so the export run fails.
        String ffmpeg = System.setProperty("ffmpeg.path", "/bin/false");
        try {
            editor.exportButton.performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_no_thanks).performClick();
            assertTrue(runUntil(() -> "Failed..".equals(ShadowToast.getTextOfLatestToast())));
        } finally {
            if (ffmpeg == null) {
                System.clearProperty("ffmpeg.path");
            } else {
                System.setProperty("ffmpeg.path", ffmpeg);
            }
        }
        assertFalse(editor.progressDialog.isShowing());
        assertFalse(editor.isFinishing());
        assertNull(nextStarted());
    }

    @Test
    public void shareScreenButtonsSendTheirIntents() throws Exception {
        // The video is put in place directly, without running the editor. Files.copy throws if the
        // target already exists.
        File video = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Lyrical Video Status Maker/video.mp4");
        video.getParentFile().mkdirs();
        Files.copy(new File("stubs/data/files/videos/sample.mp4").toPath(), video.toPath());
        ShareVideoActivity share = launch(new Intent(RuntimeEnvironment.getApplication(), ShareVideoActivity.class)
                .putExtra("videourl", video.getPath()));

        share.whatsappButton.performClick();
        assertSharedTo("com.whatsapp", nextStarted());
        share.facebookButton.performClick();
        assertSharedTo("com.facebook.katana", nextStarted());
        share.instaButton.performClick();
        assertSharedTo("com.instagram.android", nextStarted());
        share.moreButton.performClick();
        // "More" sends a chooser, and the send intent inside it has no package set, hence the
        // null.
        assertSharedTo(null, nextStarted().getParcelableExtra(Intent.EXTRA_INTENT));

        share.backHomeCard.performClick();
        Intent home = awaitStarted();
        assertEquals(MainLibraryActivity.class.getName(), home.getComponent().getClassName());
        // The back-home intent must carry CLEAR_TOP as well as naming the home screen.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    /**
     * A null app means the intent must have no package set. In every case the stream must be a
     * content URI with a read grant.
     */
    private static void assertSharedTo(String app, Intent intent) {
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("video/*", intent.getType());
        assertEquals(app, intent.getPackage());
        Uri stream = intent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertTrue((intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }


    /** One entry of ffprobe's report on the file. */
    private static String probe(File video, String entry) throws Exception {
        // ffprobe must be on the PATH. "-select_streams v" limits the output to video streams, and
        // "csv=p=0" prints bare values without the section name.
        Process ffprobe = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "v",
                "-show_entries", entry, "-of", "csv=p=0", video.getPath()).start();
        // Standard output is read to the end before waitFor, and trim drops the trailing newline.
        // A non-zero exit fails the assertion that follows.
        String out = new String(ffprobe.getInputStream().readAllBytes()).trim();
        assertEquals(0, ffprobe.waitFor());
        return out;
    }
}
