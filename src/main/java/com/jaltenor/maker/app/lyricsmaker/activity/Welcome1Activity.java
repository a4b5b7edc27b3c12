/*
 * First welcome screen: its single button moves the user on through a welcome interstitial, and
 * the back key closes the screen. onClick and onBackPressed only set nextAction and call proceed,
 * which picks what happens from that value. onResume shows a native ad from the provider named in
 * AdManager.welcomeNativeAdProvider, then sets that provider to ADMOB and preloads an AdMob native
 * ad.
 */
package com.jaltenor.maker.app.lyricsmaker.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaltenor.maker.app.lyricsmaker.MyApp;
import com.jaltenor.maker.app.lyricsmaker.R;

import app.ads.AdManager;
import app.ui.listeners.Welcome1Runnable;

public class Welcome1Activity extends BaseActivity implements View.OnClickListener {
    /**
     * Set to "welcome" or "back" before each proceed call; proceed acts only on those two values.
     */
    public String nextAction;
    public LinearLayout welcomeButton;
    /**
     * Guards against repeated taps: once it is true, later clicks return at once.
     */
    public boolean clickHandled = false;

    @Override
    public void onBackPressed() {
        // The superclass is not called here; proceed turns this value into finish().
        this.nextAction = "back";
        proceed();
    }

    @Override
    public void onClick(View view) {
        if (this.clickHandled) {
            return;
        }
        this.clickHandled = true;
        // The guard is set before the id check, so a click on any view blocks later clicks, and a
        // Welcome1Runnable is queued to run 2000 ms later.
        new Handler().postDelayed(new Welcome1Runnable(this), 2000L);
        if (view.getId() != R.id.llWelcomeBtn) {
            return;
        }
        this.nextAction = "welcome";
        proceed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_welcome_1);
        this.welcomeButton = findViewById(R.id.llWelcomeBtn);
        this.welcomeButton.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        ViewGroup viewGroup = findViewById(R.id.fl_ads);
        TextView textView = findViewById(R.id.tv_placeholder);
        // With no network, the placeholder is hidden and no ad is shown or preloaded.
        if (!AdManager.isNetworkAvailable(this)) {
            textView.setVisibility(View.GONE);
            return;
        }
        viewGroup.setVisibility(View.VISIBLE);
        if (AdManager.welcomeNativeAdProvider.equals("ADMOB")) {
            AdManager.showAdMobNative(this, (FrameLayout) viewGroup, textView, "anWelcome");
        } else if (AdManager.welcomeNativeAdProvider.equals("APPLOVIN")) {
            AdManager.showAppLovinNative((FrameLayout) viewGroup, textView, "anWelcome");
            AdManager.loadAppLovinNative(this, MyApp.getPrefString("applovin_native"), "anWelcome");
        } else if (AdManager.welcomeNativeAdProvider.equals("INMOBI")) {
            AdManager.showInMobiNative(this, (FrameLayout) viewGroup, textView, "anWelcome");
        } else {
            textView.setVisibility(View.GONE);
        }
        // Whichever provider was just used, the next resume uses ADMOB, and the AdMob native ad is
        // loaded now under the same "anWelcome" key so it is ready to show then.
        AdManager.welcomeNativeAdProvider = "ADMOB";
        AdManager.loadAdMobNative(this, MyApp.getPrefString("native_welcome_scroll"), "anWelcome");
    }

    public void proceed() {
        if (this.nextAction.equals("welcome")) {
            // The SplashActivity flag decides whether the user goes on to Welcome2Activity or
            // skips straight to MainLibraryActivity, both behind the welcome interstitial.
            if (SplashActivity.isShowWelcome3) {
                AdManager.showWelcomeInterstitial(this, Boolean.TRUE, Boolean.FALSE, -1, new Intent(this, Welcome2Activity.class));
            } else {
                AdManager.showWelcomeInterstitial(this, Boolean.TRUE, Boolean.FALSE, -1, new Intent(this, MainLibraryActivity.class));
            }
        } else if (this.nextAction.equals("back")) {
            finish();
        }
    }
}
