/*
 * Sets up process-wide state when the app starts and exposes it through static fields that other
 * classes read. onCreate first fills the NetworkUtils preference handle and registers a silent
 * notification channel on API 26 and later. It then starts the two ad SDKs and builds the cache
 * objects once. Last, it opens the "my_pref" preferences and configures remote config with
 * settings and with defaults parsed from an XML resource. getPrefString and putPrefString work
 * only after onCreate has assigned prefs and prefsEditor, so callers such as RetrofitConfig depend
 * on that order.
 */
package com.jaltenor.maker.app.lyricsmaker;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Build;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.tasks.Tasks;

import d.h.b.b.a1.c_2;
import d.h.b.b.l1.f_2;
import d.h.b.b.m1.f0.s;
import d.h.b.b.m1.f0.u;
import d.h.e.i_2;
import d.h.e.g0.a_2;
import d.h.e.g0.k_2;
import d.h.e.g0.p;
import d.h.e.g0.q;
import common.utils.NetworkUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class MyApp extends Application {

    public static k_2 remoteConfig;
    public static SharedPreferences prefs;
    public static SharedPreferences.Editor prefsEditor;

    public static u videoCache;
    public static s cacheEvictor = null;
    public static c_2 databaseProvider = null;
    /**
     * 90 × 1024 × 1024 = 94,371,840 bytes, passed to the cacheEvictor constructor in onCreate.
     */
    public static Long cacheSize = 90L * 1024 * 1024;

    /**
     * Returns null when the key was never stored; calling it before onCreate assigns prefs throws
     * a NullPointerException.
     */
    public static String getPrefString(final String key) {
        return prefs.getString(key, null);
    }

    /**
     * commit writes synchronously, so the calling thread waits until the value is stored; the
     * shared editor is reused for every call.
     */
    public static void putPrefString(final String key, final String value) {
        prefsEditor.putString(key, value);
        prefsEditor.commit();
    }

    /**
     * Deletes every child first, recursing into subdirectories, and then the directory itself,
     * because File.delete cannot remove a non-empty directory. Stops at the first child that fails
     * and returns false, leaving later entries in place. A null argument, or a path that is
     * neither a file nor a directory, returns false without deleting anything.
     */
    public boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            for (String str : fileOrDirectory.list())
                if (!deleteRecursive(new File(fileOrDirectory, str))) {
                    return false;
                }
            return fileOrDirectory.delete();
        } else return fileOrDirectory != null && fileOrDirectory.isFile() && fileOrDirectory.delete();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Only fills the shared handle when it is still null, so an instance set earlier is kept.
        if (NetworkUtils.preferences == null) {
            NetworkUtils.preferences = getSharedPreferences("VideoStatusPrefs", Context.MODE_PRIVATE);
        }

        // Notification channels exist only from API 26, so older versions skip this block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    "com.jaltenor.maker.app.lyricsmaker" + "_NotificationService",
                    "Video Player",
                    NotificationManager.IMPORTANCE_DEFAULT);

            // A null sound makes notifications posted to this channel silent.
            channel.setSound(null, null);
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(channel);
        }

        AudienceNetworkAds.initialize(this);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdSettings.addTestDevice("TEST_DEVICE_ID_HASH");

        // Each cache object is built only while its static field is null and is reused after that.
        if (cacheEvictor == null)
            cacheEvictor = new s(cacheSize);

        if (databaseProvider == null)
            databaseProvider = new c_2(this);

        if (videoCache == null) {
            videoCache = new u(getCacheDir(), cacheEvictor, databaseProvider, null, false, false);
            long size;
            synchronized (videoCache) {
                f_2.g(true);
                size = videoCache.j;
            }
            // When the size read above is at or over the threshold, the whole cache directory is
            // deleted and garbage collection is requested; an exception during deletion is only
            // printed.
            if (size >= 400207768L) {
                try {
                    deleteRecursive(getCacheDir());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                System.runFinalization();
                Runtime.getRuntime().gc();
                System.gc();
            }
        }

        prefs = getSharedPreferences("my_pref", Context.MODE_PRIVATE);
        // The editor is created once and kept for putPrefString; the apply that follows has no
        // pending changes to write.
        prefsEditor = prefs.edit();
        prefsEditor.apply();

        i_2 firebaseInstance = i_2.b();
        firebaseInstance.a();
        remoteConfig = firebaseInstance.g.a(q.class).c();

        p.b_2 configSettings = new p.b_2();
        configSettings.a = 3600;

        p firebaseRemoteConfigSettings = new p(configSettings, null);

        Tasks.call(remoteConfig.c, new a_2(remoteConfig, firebaseRemoteConfigSettings));

        // FIREBASE REMOTE CONFIG DEFAULTS CODE: BEGIN
        final k_2 finalRemoteConfig = remoteConfig;
        Context configContext = finalRemoteConfig.a;
        // Collects key/value pairs from the XML defaults. An entry is kept only if both its key
        // text and its value text were seen before the closing entry tag, so
        // <entry><key>url</key><value>x</value></entry> gives url → x, and an entry with no value
        // is dropped. Duplicate keys keep the last value, because HashMap.put overwrites.
        HashMap<String, String> defaults = new HashMap<>();
        XmlResourceParser xml = null;
        try {
            Resources resources = configContext.getResources();
            if (resources != null) {
                xml = resources.getXml(R.xml.remote_config_defaults);
                int eventType = xml.getEventType();
                String tagName = null;
                String key = null;
                String value = null;
                // tagName holds the element that is open; every END_TAG clears it, so whitespace
                // between elements is never taken as key or value text.
                for (; eventType != XmlPullParser.END_DOCUMENT; eventType = xml.next()) {
                    if (eventType == XmlPullParser.START_TAG) {
                        tagName = xml.getName();
                    } else if (eventType == XmlPullParser.END_TAG) {
                        if (xml.getName().equals("entry")) {
                            if (key != null && value != null) {
                                defaults.put(key, value);
                            }
                            // Cleared after each entry so that a key cannot carry over into the
                            // next entry.
                            key = null;
                            value = null;
                        }
                        tagName = null;
                    } else if (eventType == XmlPullParser.TEXT && tagName != null) {
                        switch (tagName) {
                            case "key":
                                key = xml.getText();
                                break;
                            case "value":
                                value = xml.getText();
                                break;
                        }
                    }
                }
            }
        } catch (XmlPullParserException | IOException e) {
            // Unreadable defaults are ignored
        } finally {
            // The parser holds native resources until it is closed.
            if (xml != null) xml.close();
        }

        d.h.e.g0.r.k_2 defaultsContainer;
        try {
            // If building the JSON from the collected map throws, onCreate returns here and no
            // defaults are passed on.
            defaultsContainer = new d.h.e.g0.r.k_2(new JSONObject(defaults), d.h.e.g0.r.k_2.a,
                    new JSONArray(), new JSONObject());
        } catch (JSONException e) {
            Tasks.forResult(null);
            return;
        }
        finalRemoteConfig.f.c(defaultsContainer).onSuccessTask(d.h.e.g0.c_2.a);
        // FIREBASE REMOTE CONFIG DEFAULTS CODE: END
    }
}
