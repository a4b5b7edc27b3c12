/*
 * The tests build activities one after another in a single Robolectric application and reach the
 * app through its static fields and shared preferences. A test first calls useStubServer if it
 * needs network answers, then builds an activity. It then pumps the main looper with runUntil or
 * awaitStarted until a callback from a background thread has landed. It reads the intents the app
 * fired with nextStarted, in the order they were started. Views are located by id through a
 * depth-first walk, so list positions match what is drawn.
 */
package com.jaltenor.maker.app.lyricsmaker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.ads.AdManager;
import app.api.ApiClient;
import app.status.download.CategoryCache;
import com.google.gson.Gson;
import com.jaltenor.maker.app.lyricsmaker.activity.SplashActivity;
import com.jaltenor.maker.app.lyricsmaker.api.model.ResponseAds;
import com.jaltenor.maker.app.lyricsmaker.utils.AppOpenManager;
import common.utils.NetworkUtils;
import stubserver.StubServer;

/**
 * Runs the app as the host would: the stub server and the settings that point the app at it,
 * the main looper run while answers come back from other threads, and the activities that the
 * app starts brought up in turn. Each test gets a new application, but static fields outlive it:
 * the ones the app only fills when empty are cleared after each test.
 */
public abstract class AppTestBase {

    static {
        // The host's VM: Retrofit delivers its callbacks on the main looper only on Android's VM.
        System.setProperty("java.vm.name", "Dalvik");
    }

    /** Starts the stub server and points the Firestore replacement at its data. */
    public static void useStubServer() throws Exception {
        StubServer.start();
        // The default is set only when the property is absent, so a value a test set beforehand is
        // kept.
        if (System.getProperty("firestore.data") == null) {
            System.setProperty("firestore.data", "stubs/data/firestore.json");
        }
    }

    /**
     * Runs the main looper, its clock going with real time, until the condition holds; false
     * after ten seconds without it.
     */
    public static boolean runUntil(BooleanSupplier condition) throws InterruptedException {
        // There are 500 rounds, each idling the looper for 20 ms and then sleeping 20 ms, so the
        // looper clock advances 500 × 20 ms = 10 s.
        for (int i = 0; i < 500; i++) {
            // This runs every task due within the next 20 ms of looper time, so delays the app
            // posts elapse much as they would live.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // The condition is checked right after each idle, so a result posted by a callback is
            // seen before the thread sleeps.
            if (condition.getAsBoolean()) {
                return true;
            }
            // Sleeping without the looper gives network threads wall time to finish and post their
            // results for the next idle.
            Thread.sleep(20);
        }
        return false;
    }

    /** The next activity the app started, or null. */
    public static Intent nextStarted() {
        // Each call pops one intent from Robolectric's queue, so a second call returns the
        // following one, and calling until null empties the queue.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Brings up the activity that an intent names, as the host does. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) throws ClassNotFoundException {
        // This needs an explicit component on the intent; an implicit intent gives null here.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // setup() runs create, start, postCreate, resume and visible, so the activity is on screen
        // when it is returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The next activity the app starts, waiting up to a minute (an export runs ffmpeg); or null. */
    public static Intent awaitStarted() throws InterruptedException {
        // A one-element array lets the lambda store the intent it pops, which it could not do with
        // a plain local variable.
        Intent[] started = new Intent[1];
        // The loop runs up to six ten-second rounds, about a minute in all, and stops as soon as
        // an intent is caught.
        for (int i = 0; i < 6 && started[0] == null; i++) {
            // The assignment inside the condition keeps the popped intent; testing nextStarted()
            // alone would throw it away.
            runUntil(() -> (started[0] = nextStarted()) != null);
        }
        return started[0];
    }

    /** The views with this id under root, in layout order. */
    public static List<View> views(View root, int id) {
        List<View> found = new ArrayList<>();
        // The root is checked before its children, and children are walked in index order, so the
        // result follows layout order.
        if (root.getId() == id) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return found;
    }

    /** The texts of the text views with this id under root, in layout order. */
    public static List<String> texts(View root, int id) {
        List<String> found = new ArrayList<>();
        for (View view : views(root, id)) {
            // Every view with this id must be a TextView, or the cast throws.
            found.add(((TextView) view).getText().toString());
        }
        return found;
    }

    /** The app config that the stub server serves for this package. */
    public static ResponseAds config() throws Exception {
        return new Gson().fromJson(Files.readString(
                Path.of("stubs/data/config/com.jaltenor.maker.app.lyricsmaker.json")), ResponseAds.class);
    }

    @After
    public void clearStaticState() throws IllegalAccessException {
        // AdManager's ad slots back to empty and its providers back to AdMob, as at the start
        for (Field field : AdManager.class.getFields()) {
            // getFields returns only public fields; of these, only static non-final ones are
            // reset.
            int modifiers = field.getModifiers();
            if (Modifier.isStatic(modifiers) && !Modifier.isFinal(modifiers)) {
                // String fields get "ADMOB", Boolean fields get FALSE, and every other type, ad
                // objects included, gets null.
                field.set(null, field.getType() == String.class ? "ADMOB"
                        : field.getType() == Boolean.class ? Boolean.FALSE : null);
            }
        }
        // These fields live in other classes, so the loop above does not reach them and they are
        // reset by name.
        AppOpenManager.isShowingAd = false;
        // Without nulling these, the next test's new application would find the previous test's
        // objects already in place.
        NetworkUtils.preferences = null;
        ApiClient.retrofit = null;
        SplashActivity.isShowWelcome1 = false;
        SplashActivity.isShowWelcome2 = false;
        SplashActivity.isShowWelcome3 = false;
        SplashActivity.isShowExit = false;
        SplashActivity.isShowMoreAppScreen = false;
        // This is reset to an empty list, not null.
        SplashActivity.moreAppsList = new ArrayList<>();
        CategoryCache.selectedVideo = null;
    }
}
