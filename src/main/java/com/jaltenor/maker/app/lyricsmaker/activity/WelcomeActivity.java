/*
 * Acts as a welcome screen with four image buttons that share one click handler, which dispatches
 * on the view id. Start picks the next screen from SplashActivity's static flags. More and Rate
 * hand off to CategoryCache helpers. Share builds a plain-text send intent pointing at the app's
 * store page. A banner ad is requested through AdManager on every resume.
 */
package com.jaltenor.maker.app.lyricsmaker.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltenor.maker.app.lyricsmaker.R;

import app.ads.AdManager;
import app.ads.AdModel;
import app.status.download.CategoryCache;

public class WelcomeActivity extends BaseActivity implements View.OnClickListener {

    public ImageView rateButton;
    public ImageView shareButton;
    public ImageView startButton;
    /**
     * Holds this activity itself and is assigned in onCreate; onClick reads it for More, Rate and
     * Share, which works because clicks only arrive after onCreate has set it.
     */
    public Context context;
    public ImageView moreButton;

    @Override
    public void onBackPressed() {
        finish();
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_start) {
            // isShowWelcome1 wins, and isShowWelcome3 is only checked when it is false. For
            // example, both false opens MainLibraryActivity, and true then anything opens
            // Welcome1Activity.
            if (SplashActivity.isShowWelcome1) {
                startActivity(new Intent(this, Welcome1Activity.class));

            } else {
                if (SplashActivity.isShowWelcome3) {
                    startActivity(new Intent(this, Welcome2Activity.class));

                } else {
                    startActivity(new Intent(this, MainLibraryActivity.class));
                    // Only the direct-to-library path finishes this screen; in the other two cases
                    // it stays below the screen that was opened.
                    finish();
                }
            }
        } else if (id == R.id.iv_more) {
            CategoryCache.openDeveloperPage(this.context, "Example Developer");
        } else if (id == R.id.iv_rate) {
            CategoryCache.openRateApp(context);
        } else if (id == R.id.iv_share) {
            Context context2 = this.context;
            // The shared text is built from this build's own package name, so the link follows the
            // applicationId the app is built with.
            String packageName = context2.getPackageName();
            try {
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TEXT", "Click the link below to download the app immediately \n\nhttp://play.google.com/store/apps/details?id=" + packageName);
                // A chooser lets the user pick the target app. Any exception, such as no app
                // handling ACTION_SEND, is caught, so the tap does nothing.
                context2.startActivity(Intent.createChooser(intent, "Share App..."));
            } catch (Exception unused) {
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);

        context = this;
        startButton = findViewById(R.id.iv_start);
        rateButton = findViewById(R.id.iv_rate);
        moreButton = findViewById(R.id.iv_more);
        shareButton = findViewById(R.id.iv_share);

        startButton.setOnClickListener(this);
        rateButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        AdManager.showWelcomeBanner(new AdModel(WelcomeActivity.this, (ViewGroup) findViewById(R.id.fl_ads), (TextView) findViewById(R.id.tv_placeholder)));
    }
}
