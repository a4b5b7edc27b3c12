/*
 * Plain screen that only inflates the privacy policy layout; everything it shows comes from that
 * layout, and back handling is the default.
 */
package com.jaltenor.maker.app.lyricsmaker.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jaltenor.maker.app.lyricsmaker.R;

/**
 * Shows the app's privacy policy; back closes it.
 */
public class PrivacyPolicyActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
    }
}
