/*
 * Prepares shared process state once when the app process starts, before any activity runs. It
 * fills the static preferences, the static cache objects and remoteConfig. It creates a
 * notification channel, sets up two ad SDKs and attaches listeners to the "ads" and "api" objects.
 * It also loads key/value defaults from an XML resource into remoteConfig. getPref and putPref
 * read the static prefs fields, so they work only after onCreate has assigned them.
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
import android.os.RemoteException;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.lyricsmaker.app.common.helpers.AdsChangeListener;
import com.lyricsmaker.app.common.helpers.ApiChangeListener;
import com.lyricsmaker.app.common.helpers.AppPrefs;
import com.jaltenor.maker.app.lyricsmaker.utils.AppOpenManager;

import d.h.b.b.a1.c_2;
import d.h.b.b.l1.f_2;
import d.h.b.b.m1.f0.s;
import d.h.b.b.m1.f0.u;
import d.h.b.c.a.y.b_2;
import d.h.b.c.c.l_2;
import d.h.b.c.f.a.av;
import d.h.b.c.f.a.e43;
import d.h.b.c.f.a.er;
import d.h.b.c.f.a.jv;
import d.h.b.c.f.a.o50;
import d.h.b.c.f.a.s50;
import d.h.b.c.f.a.st;
import d.h.b.c.f.a.tt;
import d.h.b.c.f.a.ut;
import d.h.b.c.f.a.vt;
import d.h.b.c.f.a.zf0;
import d.h.e.c0.a_2;
import d.h.e.c0.k_2;
import d.h.e.c0.p;
import d.h.e.c0.q;
import d.h.e.p.e_2;
import d.h.e.p.g_2;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class MyApplication extends Application {

    /**
     * Null until onCreate assigns it, together with prefsEditor; getPref or putPref called earlier
     * throws NullPointerException.
     */
    public static SharedPreferences prefs;
    public static u videoCache;
    public static SharedPreferences.Editor prefsEditor;
    public e_2 adsConfig;
    public e_2 apiConfig;
    /**
     * 90 * 1024 is int 92160, then multiplying by 1024L gives the long 94,371,840; this value is
     * passed to the s constructor.
     */
    public static Long maxCacheSize = 90 * 1024 * 1024L;
    /**
     * These static objects are built only while null, so each is created once per process even if
     * onCreate runs again.
     */
    public static s cacheEvictor = null;
    public static c_2 databaseProvider = null;
    public static k_2 remoteConfig;

    /**
     * Returns null when the key has never been stored.
     */
    public static String getPref(String key) {
        return prefs.getString(key, null);
    }

    /**
     * commit() writes synchronously on the calling thread, so each call blocks until the value is
     * stored.
     */
    public static void putPref(String key, String value) {
        prefsEditor.putString(key, value);
        prefsEditor.commit();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Mode 0 is Context.MODE_PRIVATE; an object already set on AppPrefs is kept.
        if (AppPrefs.sharedPreferences == null) {
            AppPrefs.sharedPreferences = getSharedPreferences("VideoStatusPrefs", 0);
        }
        // NotificationChannel exists only from API 26, so older devices skip channel creation.
        if (Build.VERSION.SDK_INT >= 26) {
            String str = "com.jaltenor.maker.app.lyricsmaker_NotificationService";
            String str2 = "Video Player";
            // 3 equals NotificationManager.IMPORTANCE_DEFAULT.
            int importance = 3;
            NotificationChannel mChannel = new NotificationChannel(str, str2, importance);
            // Clearing the sound makes notifications posted to this channel silent.
            mChannel.setSound(null, null);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(mChannel);
        }

        AudienceNetworkAds.initialize(this);
        // The callback body is empty, so the reported initialization status is ignored.
        d.h.b.c.a.y.c_2 listener = new d.h.b.c.a.y.c_2() {
            @Override
            public void a(b_2 initializationStatus) {

            }
        };
        vt mobileAdsManager = vt.a();
        Object lock = mobileAdsManager.c;
        // All branches run under the lock held in c. If e is already true the listener is only
        // added to b. Otherwise, unless f is true, e is set before setup begins, so later callers
        // take the first branch.
        synchronized (lock) {
            if (mobileAdsManager.e) {
                vt.a().b.add(listener);
            } else if (mobileAdsManager.f) {
                mobileAdsManager.c();
            } else {
                mobileAdsManager.e = true;
                vt.a().b.add(listener);
                try {
                    // Creates the o50 instance lazily and stores it in the static field a.
                    if (o50.a == null) {
                        o50.a = new o50();
                    }
                    o50.a.a(this, null);
                    mobileAdsManager.d(this);
                    mobileAdsManager.d_4.J1(new ut(mobileAdsManager));
                    mobileAdsManager.d_4.m4(new s50());
                    mobileAdsManager.d_4.b();
                    mobileAdsManager.d_4.C1(null, new d.h.b.c.d.b_2<>(null));
                    Objects.requireNonNull(mobileAdsManager.g);
                    Objects.requireNonNull(mobileAdsManager.g);
                    jv.a(this);
                    av<Boolean> configFlag = jv.j3;
                    // The logged-message path runs only when the jv.j3 flag reads false and b()
                    // does not end in "0". It replaces h and posts an st holding the listener to
                    // zf0.a.
                    if (!er.a.d.a(configFlag).booleanValue() && !mobileAdsManager.b().endsWith("0")) {
                        l_2.x2("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        mobileAdsManager.h = new tt(mobileAdsManager);
                        zf0.a.post(new st(mobileAdsManager, listener));
                    }
                } catch (RemoteException e) {
                    // A RemoteException from any d_4 call is logged and stops the remaining setup,
                    // while e stays true.
                    l_2.E2("MobileAdsSettingManager initialization failed", e);
                }
            }
        }
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
        if (cacheEvictor == null) {
            cacheEvictor = new s(maxCacheSize);
        }
        if (databaseProvider == null) {
            databaseProvider = new c_2(this);
        }

        if (videoCache == null) {
            // The static field and the local name refer to the same object.
            u simpleCache = videoCache = new u(getCacheDir(), cacheEvictor, databaseProvider, null, false, false);
            long cacheSpace;
            // Reads field j while holding the object's own monitor.
            synchronized (simpleCache) {
                f_2.g(true);
                cacheSpace = simpleCache.j;
            }
            // clear the cache directory once it grows too large
            if (cacheSpace >= 400207768L) {
                try {
                    // deleteRecursive removes the cache directory and its contents. Any exception
                    // is printed, and startup continues.
                    deleteRecursive(getCacheDir());
                } catch (Exception er) {
                    er.printStackTrace();
                }
                // These calls only request finalization and collection; the runtime may defer
                // them.
                System.runFinalization();
                Runtime.getRuntime().gc();
                System.gc();
            }
        }

        // The "ads" object's listener is attached only when AppPrefs.getadsstatus is true, while
        // the "api" listener is always attached.
        adsConfig = g_2.a().b("ads");
        apiConfig = g_2.a().b("api");
        prefs = getSharedPreferences("my_pref", 0);
        prefsEditor = prefs.edit();
        prefsEditor.apply();
        apiConfig.a(new ApiChangeListener(this));
        if (AppPrefs.getadsstatus(this)) {
            adsConfig.a(new AdsChangeListener(this));
        }
        // The new instance is not stored in any field here.
        new AppOpenManager(this);

        //Remote config
        d.h.e.g_2 firebaseApp = d.h.e.g_2.b();
        firebaseApp.a();
        remoteConfig = firebaseApp.g.a(q.class).c();
        p.b_2 settingsBuilder = new p.b_2();
        settingsBuilder.a = 0L;
        p settings = new p(settingsBuilder, null);
        k_2 settingsTarget = remoteConfig;
        e43.c(settingsTarget.c, new a_2(settingsTarget, settings));
        k_2 defaultsTarget = remoteConfig;
        Context context = defaultsTarget.a;
        HashMap<String, String> defaults = new HashMap<>();
        XmlResourceParser xml = null;
        try {
            Resources resources = context.getResources();
            if (resources != null) {
                // read <entry><key/><value/></entry> pairs from the defaults xml
                xml = resources.getXml(R.xml.remote_config_defaults);
                int eventType = xml.getEventType();
                String tagName = null;
                String key = null;
                String value = null;
                // Example: <entry><key>k</key><value>v</value></entry> sets tagName to "key" and
                // key="k", then to "value" and value="v". The closing entry puts k→v and clears
                // both. Text seen under any other tag, or after an end tag, is ignored. An entry
                // missing key or value is dropped, and a repeated key keeps the last value.
                for (; eventType != XmlPullParser.END_DOCUMENT; eventType = xml.next()) {
                    if (eventType == XmlPullParser.START_TAG) {
                        tagName = xml.getName();
                    } else if (eventType == XmlPullParser.END_TAG) {
                        if (xml.getName().equals("entry")) {
                            if (key != null && value != null) {
                                defaults.put(key, value);
                            }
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
        } catch (XmlPullParserException | IOException ignored) {
        } finally {
            // The parser holds native resources until it is closed.
            if (xml != null) xml.close();
        }
        d.h.e.c0.r.k_2 defaultsContainer;
        try {
            Date defaultFetchTime = d.h.e.c0.r.k_2.a;
            new JSONObject();
            Date fetchTime = d.h.e.c0.r.k_2.a;
            JSONArray abtExperiments = new JSONArray();
            JSONObject personalizationMetadata = new JSONObject();
            // Each map value becomes a string property of the JSON object.
            JSONObject configValues = new JSONObject(defaults);
            defaultsContainer = new d.h.e.c0.r.k_2(configValues, fetchTime, abtExperiments, personalizationMetadata);
        } catch (JSONException e) {
            // On JSONException the method returns at once, so no defaults are applied.
            e43.e(null);
            return;
        }
        defaultsTarget.f.c(defaultsContainer).p(d.h.e.c0.c_2.a);
    }

    /**
     * Deletes depth-first because File.delete fails on a non-empty directory. It returns false for
     * null, for a path that is neither a file nor a directory, or at the first failed deletion,
     * which leaves the remaining entries in place.
     */
    public boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory == null) {
            return false;
        }
        if (fileOrDirectory.isDirectory()) {
            String[] children = fileOrDirectory.list();
            for (int i = 0; i < children.length; i++)
                if (!deleteRecursive(new File(fileOrDirectory, children[i])))
                    return false;
            return fileOrDirectory.delete();
        } else if (fileOrDirectory.isFile()) {
            return fileOrDirectory.delete();
        }
        return false;
    }
}
