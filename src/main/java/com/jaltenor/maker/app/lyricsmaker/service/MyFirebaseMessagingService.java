/*
 * Handles Firebase Cloud Messaging callbacks on a FirebaseMessagingService subclass. h saves the
 * string it receives under the "FCM_Token" key in NetworkUtils.preferences. f reads the text held
 * in remoteMessage.b and posts it as a system notification whose tap opens MainLibraryActivity. f
 * keeps the builder and the manager it last used in the two public fields and replaces both on
 * every message it shows.
 */
package com.jaltenor.maker.app.lyricsmaker.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import b.i.b.j_2;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.jaltenor.maker.app.lyricsmaker.R;
import com.jaltenor.maker.app.lyricsmaker.activity.MainLibraryActivity;

import d.h.e.e0.l0;
import d.h.e.e0.n0;
import common.utils.NetworkUtils;

public class MyFirebaseMessagingService extends FirebaseMessagingService {


    public j_2 notificationBuilder;
    public NotificationManager notificationManager;


    // Stores the new messaging token in the shared preferences
    @Override
    public void h(String s) {
        // NetworkUtils.preferences must already be non-null here, or edit() throws. apply() writes
        // in the background, and each new value replaces the one stored under the same key.
        SharedPreferences.Editor editor = NetworkUtils.preferences.edit();
        editor.putString("FCM_Token", s);
        editor.apply();
    }

    // Shows the received message as a notification that opens the main screen
    @Override
    public void f(n0 remoteMessage) {
        // Fills b from a when b is still null and l0.l accepts a, so the null test below sees the
        // result of this step.
        if (remoteMessage.b == null && l0.l(remoteMessage.a)) {
            remoteMessage.b = new n0.b_2(new l0(remoteMessage.a), null);
        }
        // A data-only message has no notification part to show.
        if (remoteMessage.b == null) return;
        String message = remoteMessage.b.a;
        this.notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent = new Intent(this, MainLibraryActivity.class);
        // A running MainLibraryActivity is brought forward and the activities above it are closed,
        // instead of stacking a new copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets this PendingIntent be sent only once, so it cannot fire again after
        // the first tap.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // On Android 8.0 (API 26) and later the builder is created with an extra string argument;
        // apart from the constructor and the icon lines, both branches make the same calls in the
        // same order.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            j_2 notificationBuilder2 = new j_2(this, "com.jaltenor.maker.app.lyricsmaker_NotificationService");
            Notification notification = notificationBuilder2.s;
            notification.icon = R.mipmap.ic_launcher_round;
            notificationBuilder2.e(getString(R.string.app_name));
            notificationBuilder2.d(message);
            notificationBuilder2.c(true);
            notificationBuilder2.g(defaultSoundUri);
            notificationBuilder2.g = pendingIntent;
            this.notificationBuilder = notificationBuilder2;
        } else {
            j_2 notificationBuilder3 = new j_2(this);
            Notification notification2 = notificationBuilder3.s;
            notification2.icon = R.mipmap.ic_launcher;
            notification2.icon = R.mipmap.ic_launcher_round;
            notificationBuilder3.e(getString(R.string.app_name));
            notificationBuilder3.d(message);
            notificationBuilder3.c(true);
            notificationBuilder3.g(defaultSoundUri);
            notificationBuilder3.g = pendingIntent;
            this.notificationBuilder = notificationBuilder3;
        }
        // Every notification is posted under id 0, so a newer message replaces the one still on
        // screen from an older message instead of adding a second.
        this.notificationManager.notify(0, this.notificationBuilder.a());
    }
}
