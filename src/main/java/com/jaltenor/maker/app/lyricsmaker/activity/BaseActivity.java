/*
 * Base activity that makes sure the app's external Documents folder exists each time an activity
 * is created, and keeps it in the static documentsDir. requestReview asks the review manager for a
 * request and hands the result to ReviewRequestListener.
 */
package com.jaltenor.maker.app.lyricsmaker.activity;

import android.os.Bundle;
import android.os.Environment;

import androidx.appcompat.app.AppCompatActivity;

import d.h.b.d.a.f.f_2;

import app.ui.listeners.ReviewRequestListener;

import java.io.File;

public class BaseActivity extends AppCompatActivity{

    public static File documentsDir;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getExternalFilesDir returns null when shared storage is unavailable, and toString then
        // throws.
        documentsDir = new File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).toString());
        if (!documentsDir.exists()) {
            documentsDir.mkdirs();
        }

    }

    public void requestReview() {
        f_2 reviewManager = d.h.b.c.a_2.n(this);
        reviewManager.b().a(new ReviewRequestListener(this, reviewManager));
    }

}
