/*
 * Feeds MyFirebaseMessagingService three MESSAGING_EVENT intents in turn, each through a newly
 * created service, and checks the results on the application's NotificationManager shadow and in
 * NetworkUtils.preferences. A body extra must yield one notification on the app's channel, with a
 * fixed title, that opens the home screen. A token extra is stored under FCM_Token and posts
 * nothing, and an extra without a body posts nothing either. The notification count carries over
 * from step to step, so the three messages must run in this order.
 */
package com.jaltenor.maker.app.lyricsmaker.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.jaltenor.maker.app.lyricsmaker.AppTestBase;
import com.jaltenor.maker.app.lyricsmaker.activity.MainLibraryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import common.utils.NetworkUtils;

@RunWith(RobolectricTestRunner.class)
public class MessagingTest extends AppTestBase {

    @Test
    public void aMessageBecomesANotificationThatOpensHomeAndANewTokenIsStored() {
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("body", "New lyrical videos are in");
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);

        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // getNotification(0) looks up the notification posted with id 0 and no tag.
        Notification notification = shadowOf(manager).getNotification(0);
        // the channel that MyApp creates at start
        assertEquals("com.jaltenor.maker.app.lyricsmaker_NotificationService", notification.getChannelId());
        assertEquals("Lyrical Video Status Maker", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("New lyrical videos are in", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // getSavedIntent gives the intent wrapped inside the notification's content PendingIntent.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainLibraryActivity.class.getName(), tap.getComponent().getClassName());

        Intent token = new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("token", "token-123");
        Robolectric.buildService(MyFirebaseMessagingService.class, token).create().startCommand(0, 2);

        assertEquals("token-123", NetworkUtils.preferences.getString("FCM_Token", null));
        // a token is not a message: still the one notification
        assertEquals(1, shadowOf(manager).size());

        // a data-only message has nothing to show
        Intent dataOnly = new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("category", "Love");
        Robolectric.buildService(MyFirebaseMessagingService.class, dataOnly).create().startCommand(0, 3);
        assertEquals(1, shadowOf(manager).size());
    }
}
