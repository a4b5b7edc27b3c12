// Stand-in for Firebase Messaging's service (push host, plain): a started intent with the extra
// "token" reaches h(token); any other intent with extras is a message whose extras are its data
// (the notification text under "body") and reaches f(message). No traffic.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import d.h.e.e0.n0;

public class FirebaseMessagingService extends Service {

    /** A message arrived. */
    public void f(n0 message) {
    }

    /** A new token was issued. */
    public void h(String token) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String token = intent.getStringExtra("token");
            Bundle extras = intent.getExtras();
            if (token != null) {
                h(token);
            } else if (extras != null) {
                f(new n0(extras));
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
