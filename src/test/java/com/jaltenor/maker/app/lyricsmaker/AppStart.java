/*
 * Drives the app inside Robolectric from one intent to the next. Each started intent is either a
 * permission request, which is granted, or an activity, which is launched and then acted on
 * according to its class. awaitStarted supplies the next intent the app started, and the loop ends
 * when none comes or when a screen returns. Output goes to standard out, one line per screen and
 * per tap.
 */
package com.jaltenor.maker.app.lyricsmaker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.jaltenor.maker.app.lyricsmaker.activity.MainLibraryActivity;
import com.jaltenor.maker.app.lyricsmaker.activity.ShareVideoActivity;
import com.jaltenor.maker.app.lyricsmaker.activity.VideoEditorActivity;
import com.jaltenor.maker.app.lyricsmaker.activity.VideoListActivity;
import com.jaltenor.maker.app.lyricsmaker.activity.Welcome1Activity;
import com.jaltenor.maker.app.lyricsmaker.activity.Welcome2Activity;
import com.jaltenor.maker.app.lyricsmaker.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/**
 * Starts the app as a user would here (not a test): the host launches the manifest's launcher
 * activity, then each activity the app starts, and prints the screens reached. Where a user
 * acts, it taps as a user does: the welcome screens' start buttons, a permission request's grant.
 * It stops on the home screen; with -Dstart.through=share it goes on as a user making a video:
 * the first video, Use Now, export with "No thanks", and stops on the share screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        useStubServer();
        // The stub server's port is read from the stub.server.port system property.
        System.out.println("Stub server on 127.0.0.1:" + System.getProperty("stub.server.port"));
        // Any value other than "share", or no value at all, stops on the home screen.
        boolean throughShare = "share".equals(System.getProperty("start.through"));
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        while (intent != null) {
            // A permission request arrives as an intent; it is granted here instead of launched,
            // and the loop moves on to the next started intent.
            if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
                String[] names = intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
                System.out.println("  grant " + String.join(", ", names));
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
            } else {
                Activity screen = launch(intent);
                System.out.println("Screen: " + screen.getClass().getSimpleName());
                if (screen instanceof WelcomeActivity) {
                    tap(screen, screen, R.id.iv_start);
                } else if (screen instanceof Welcome1Activity) {
                    tap(screen, screen, R.id.llWelcomeBtn);
                } else if (screen instanceof Welcome2Activity) {
                    tap(screen, screen, R.id.rlStartApp);
                } else if (screen instanceof MainLibraryActivity) {
                    MainLibraryActivity home = (MainLibraryActivity) screen;
                    // The home lists load asynchronously, so this step waits until at least one
                    // video name is shown.
                    runUntil(() -> !texts(home.videosRecycler, R.id.videoName).isEmpty());
                    System.out.println("Home: categories " + texts(home.categoryRecycler, R.id.tvCatTitle));
                    System.out.println("Home: videos of " + home.lastCategory + " "
                            + texts(home.videosRecycler, R.id.videoName));
                    if (!throughShare) {
                        return;
                    }
                    // findViewById returns the first match in the view tree, so this taps the
                    // first visible video's thumbnail.
                    tap(screen, home.videosRecycler, R.id.videoThumb);
                } else if (screen instanceof VideoListActivity) {
                    // Use Now sits in the list's only item.
                    tap(screen, ((VideoListActivity) screen).recyclerView, R.id.cvUseNow);
                } else if (screen instanceof VideoEditorActivity) {
                    tap(screen, screen, R.id.ivExportVideo);
                    // Export opens a dialog, and its content view is searched for the No thanks
                    // button.
                    tap(screen, ShadowDialog.getLatestDialog().findViewById(android.R.id.content), R.id.tv_no_thanks);
                } else if (screen instanceof ShareVideoActivity) {
                    File video = new File(((ShareVideoActivity) screen).videoPath);
                    System.out.println("Made video: " + video + " (" + video.length() + " bytes)");
                    // as a user would play it: ffprobe reads its length
                    Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries",
                            "format=duration:stream=codec_name", "-of", "csv=p=0", video.getPath()).start();
                    // Line breaks are replaced so the whole result fits on one line.
                    System.out.println("Played: " + new String(probe.getInputStream().readAllBytes()).trim()
                            .replace('\n', ' ') + " s");
                    return;
                }
            }
            // Null when the app starts nothing further, which ends the loop.
            intent = awaitStarted();
        }
    }

    private static void tap(Activity screen, View root, int id) {
        System.out.println("  tap " + screen.getResources().getResourceEntryName(id));
        // performClick runs the view's click listener at once; a missing id throws a
        // NullPointerException here.
        root.findViewById(id).performClick();
    }

    private static void tap(Activity screen, Activity on, int id) {
        // Searches the activity's whole window, starting from its decor view.
        tap(screen, on.getWindow().getDecorView(), id);
    }
}
