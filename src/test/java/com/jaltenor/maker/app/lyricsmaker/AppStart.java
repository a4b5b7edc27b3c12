package com.jaltenor.maker.app.lyricsmaker;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.jaltenor.maker.app.lyricsmaker.activity.MainLibraryActivity;
import com.jaltenor.maker.app.lyricsmaker.activity.Welcome1Activity;
import com.jaltenor.maker.app.lyricsmaker.activity.Welcome2Activity;
import com.jaltenor.maker.app.lyricsmaker.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a user would here (not a test): the host launches the manifest's launcher
 * activity, then each activity the app starts, and prints the screens reached; on a welcome
 * screen it taps the start button, as a user does; it stops on the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        useStubServer();
        System.out.println("Stub server on 127.0.0.1:" + System.getProperty("stub.server.port"));
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = null;
        while (intent != null && !(screen instanceof MainLibraryActivity)) {
            screen = launch(intent);
            System.out.println("Screen: " + screen.getClass().getSimpleName());
            if (screen instanceof WelcomeActivity) {
                tap(screen, R.id.iv_start);
            } else if (screen instanceof Welcome1Activity) {
                tap(screen, R.id.llWelcomeBtn);
            } else if (screen instanceof Welcome2Activity) {
                tap(screen, R.id.rlStartApp);
            }
            Intent[] next = new Intent[1];
            runUntil(() -> (next[0] = nextStarted()) != null);
            intent = next[0];
        }
        MainLibraryActivity home = (MainLibraryActivity) screen;
        runUntil(() -> !texts(home.videosRecycler, R.id.videoName).isEmpty());
        System.out.println("Home: categories " + texts(home.categoryRecycler, R.id.tvCatTitle));
        System.out.println("Home: videos of " + home.lastCategory + " " + texts(home.videosRecycler, R.id.videoName));
    }

    private static void tap(Activity screen, int id) {
        View view = screen.findViewById(id);
        System.out.println("  tap " + screen.getResources().getResourceEntryName(id));
        view.performClick();
    }
}
