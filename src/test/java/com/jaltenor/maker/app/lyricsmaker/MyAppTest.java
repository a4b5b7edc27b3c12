/*
 * Checks that starting the application fills its static fields with the very instances Android
 * returns for the same names, and that it registers its notification channel.
 */
package com.jaltenor.maker.app.lyricsmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.NotificationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import common.utils.NetworkUtils;

@RunWith(RobolectricTestRunner.class)
public class MyAppTest extends AppTestBase {

    @Test
    public void startFillsPreferencesChannelAndRemoteConfigDefaults() {
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();

        // assertSame, not assertEquals, is used: the static must be the same object as the
        // preferences for that name, where mode 0 is private.
        assertSame(app.getSharedPreferences("my_pref", 0), MyApp.prefs);
        assertSame(app.getSharedPreferences("VideoStatusPrefs", 0), NetworkUtils.preferences);
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // The channel id is the package name plus a fixed suffix.
        assertNotNull(manager.getNotificationChannel("com.jaltenor.maker.app.lyricsmaker_NotificationService"));
        // a default from res/xml/remote_config_defaults.xml, parsed by MyApp and handed to Remote Config
        assertEquals("ADMOB_BANNER", MyApp.remoteConfig.getString("banner"));
        // the video cache keeps its index through the database provider
        assertNotNull(MyApp.databaseProvider);
    }
}
