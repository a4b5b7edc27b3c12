/*
 * Runs SplashActivity online against the stub server and its Firestore replacement, offline on its
 * timer, through failing config reads, and through the update dialogs its config callback opens.
 * Every path ends in an intent for the next screen, caught with awaitStarted or nextStarted. The
 * update tests build an offline splash and pass AdsResponseCallback a config edited in memory, so
 * they need no server.
 */
package com.jaltenor.maker.app.lyricsmaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jaltenor.maker.app.lyricsmaker.AppTestBase;
import com.jaltenor.maker.app.lyricsmaker.MyApp;
import com.jaltenor.maker.app.lyricsmaker.R;
import com.jaltenor.maker.app.lyricsmaker.api.model.ResponseAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;

import app.ui.listeners.AdsResponseCallback;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class SplashTest extends AppTestBase {

    private static Intent splashUntilNext() throws InterruptedException {
        Robolectric.buildActivity(SplashActivity.class).setup();
        return awaitStarted();
    }

    private static void goOffline() {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // A null active network sends the splash down its offline path.
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    @Test
    public void onlineSplashSavesTheConfigsAdIdsAndOpensTheScreenItsFlagsChoose() throws Exception {
        useStubServer();

        Intent next = splashUntilNext();

        // The flags in the served config choose WelcomeActivity as the next screen.
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        ResponseAds.AdsDataModel admob = config().getData().getAds().getAdmobModel();
        // Ad ids are checked against the served config, not against fixed strings.
        assertEquals(admob.getInterstitialSplash(), MyApp.getPrefString("interstitial_splash"));
        assertEquals(admob.getNativeHome(), MyApp.getPrefString("native_home"));
        assertEquals(config().getData().getApp().getMoreApp().size(), SplashActivity.moreAppsList.size());
    }

    @Test
    public void offlineSplashOpensHomeAfterTwoSeconds() {
        goOffline();
        Robolectric.buildActivity(SplashActivity.class).setup();

        // After 1900 ms nothing has started yet; 100 ms more reaches 2000 ms, and home starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(nextStarted());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(MainLibraryActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("", MyApp.getPrefString("interstitial_splash"));
    }

    @Test
    public void failedFirestoreReadOrAppConfigCallStillOpensTheNextScreen() throws Exception {
        useStubServer();
        // The property is kept so the finally block can restore it, since it is process-wide and
        // later tests read it.
        String data = System.getProperty("firestore.data");
        try {
            // With the property cleared, the Firestore read fails.
            System.clearProperty("firestore.data");
            assertEquals(MainLibraryActivity.class.getName(), splashUntilNext().getComponent().getClassName());

            // This empties the queue so the next splashUntilNext returns its own screen.
            while (nextStarted() != null) {
                // the failure listener opens the next screen too
            }

            // a collection without the app_data document
            Path noAppData = Files.createTempFile("firestore", ".json");
            // The collection holds a document with another id.
            Files.writeString(noAppData, "{\"app_data\": {\"old_data\": {}}}");
            System.setProperty("firestore.data", noAppData.toString());
            assertEquals(MainLibraryActivity.class.getName(), splashUntilNext().getComponent().getClassName());

            // a live base URL that is no address
            Path malformed = Files.createTempFile("firestore", ".json");
            // base_url_live holds text that does not parse as an address.
            Files.writeString(malformed, "{\"app_data\": {\"app_data\": {\"base_url_live\": \"no address\"}}}");
            System.setProperty("firestore.data", malformed.toString());
            assertEquals(MainLibraryActivity.class.getName(), splashUntilNext().getComponent().getClassName());

            // the app config asked of an address that answers 404
            Path unknown = Files.createTempFile("firestore", ".json");
            // The served data with /config/ swapped for /missing/, so the config request gets a
            // 404.
            Files.writeString(unknown, Files.readString(Path.of(data)).replace("/config/", "/missing/"));
            System.setProperty("firestore.data", unknown.toString());
            assertEquals(MainLibraryActivity.class.getName(), splashUntilNext().getComponent().getClassName());
        } finally {
            // The property is restored even when an assert above fails.
            System.setProperty("firestore.data", data);
        }
    }

    private static Dialog updateDialogFor(String softUpdate, String forceUpdate, String specialUpdate) throws Exception {
        goOffline();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Each replace only changes something if the file holds that exact text; otherwise the
        // field keeps the file's value.
        String json = Files.readString(Path.of("stubs/data/config/com.jaltenor.maker.app.lyricsmaker.json"))
                .replace("\"softUpdate\": \"1.0\"", "\"softUpdate\": \"" + softUpdate + "\"")
                .replace("\"forceUpdate\": \"1.0\"", "\"forceUpdate\": \"" + forceUpdate + "\"")
                .replace("\"specialUpdate\": \"0\"", "\"specialUpdate\": \"" + specialUpdate + "\"");
        // The callback is called directly with a success response; the Call argument is null.
        new AdsResponseCallback(splash).onResponse(null, Response.success(new Gson().fromJson(json, ResponseAds.class)));
        // This is the last dialog Robolectric recorded, which is the one the callback opened.
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void updateDialogsFollowTheConfigsVersions() throws Exception {
        // Only forceUpdate is raised, so the dialog offers Exit instead of Not Now.
        Dialog force = updateDialogFor("1.0", "2.0", "0");
        assertEquals("Update Now", text(force, R.id.tvYes));
        assertEquals("Exit", text(force, R.id.tvNo));
        assertEquals("This version is no longer supported. Please update.", text(force, R.id.tvMsg));

        // A specialUpdate value alone also gives the Update Now button.
        Dialog special = updateDialogFor("1.0", "1.0", "1.15");
        assertEquals("Update Now", text(special, R.id.tvYes));

        // Only softUpdate is raised, so the dialog can be dismissed.
        Dialog soft = updateDialogFor("2.0", "1.0", "0");
        assertEquals("Update", text(soft, R.id.tvYes));
        assertEquals("Not Now", text(soft, R.id.tvNo));
        assertEquals("A new version is available.", text(soft, R.id.tvMsg));
    }

    @Test
    public void notNowContinuesIntoTheSplashAdChain() throws Exception {
        Dialog soft = updateDialogFor("2.0", "1.0", "0");
        while (nextStarted() != null) {
            // the offline timer's screen is not the one looked for
        }

        // Not Now hands over to the splash ad chain, which ends at the screen the served flags
        // choose.
        soft.findViewById(R.id.tvNo).performClick();
        Intent next = awaitStarted();

        assertTrue(!soft.isShowing());
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
    }
}
