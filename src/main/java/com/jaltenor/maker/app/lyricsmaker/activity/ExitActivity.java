/*
 * Shows an exit screen whose button either closes the task or, when SplashActivity.isShowExit is
 * set, plays an exit interstitial and then opens a confirmation dialog with an ad inside it. The
 * provider strings in AdManager decide which ad network's code runs. After each use they are set
 * back to "ADMOB" and a fresh AdMob ad starts loading for next time. The ExitCallback built in the
 * click handler is the code that opens exitDialog; each of the five named interstitial providers
 * either calls it directly or hands it to a listener class. onResume fills the screen's own ad
 * slot in the same way.
 */
package com.jaltenor.maker.app.lyricsmaker.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.unity3d.ads.UnityAdsShowOptions;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.jaltenor.maker.app.lyricsmaker.MyApp;
import com.jaltenor.maker.app.lyricsmaker.R;

import app.ui.listeners.ExitConfirmListener;
import app.ui.listeners.ExitDismissListener;
import app.ads.ExitCallback;
import app.ads.AdMobExitContentCallback;
import app.ads.AppLovinExitAdListener;
import app.ads.UnityExitShowListener;
import app.ads.ExitInterstitialListener;
import app.ads.InMobiExitInterstitialListener;
import app.ads.AdManager;
import app.AdConfig;

public class ExitActivity extends BaseActivity {

    /**
     * Built once in onCreate and reused; the callback fills its fl_ads slot again before each
     * show.
     */
    public Dialog exitDialog;
    public LinearLayout exitBtn;

    @Override
    public void onBackPressed() {
        f.a();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);

        exitBtn = findViewById(R.id.llExitBtn);

        // The yes and no buttons get listener objects that receive this activity, so the dialog's
        // outcome is decided outside this class.
        exitDialog = new Dialog(this, R.style.UploadDialog_1);
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        exitDialog.setContentView(R.layout.exit_dialog);

        TextView yes = exitDialog.findViewById(R.id.txtYes);
        TextView no = exitDialog.findViewById(R.id.txtNo);

        yes.setOnClickListener(new ExitConfirmListener(this));
        no.setOnClickListener(new ExitDismissListener(this));
        exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        exitDialog.getWindow().setStatusBarColor(getResources().getColor(R.color.white));


        exitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // When isShowExit is false, no ad or dialog is involved: finishAffinity finishes
                // this activity and the activities below it in the task that share its affinity.
                if (SplashActivity.isShowExit) {
                    final ExitActivity that = ExitActivity.this;
                    // Shared end point of every interstitial branch: it fills the dialog's ad slot
                    // and then shows the dialog, so the dialog opens whether or not an ad played.
                    ExitCallback callback = new ExitCallback() {
                        public void onComplete() {
                            ViewGroup adContainerView = exitDialog.findViewById(R.id.fl_ads);
                            TextView tvPlaceHolder = exitDialog.findViewById(R.id.tv_placeholder);

                            // Offline, the placeholder is hidden and the dialog still opens, only
                            // without an ad.
                            if (AdManager.isNetworkAvailable(that)) {
                                adContainerView.setVisibility(View.VISIBLE);
                                // exitAdProvider picks the native ad for the dialog; an unknown
                                // value only hides the placeholder.
                                if (AdManager.exitAdProvider.equals("ADMOB")) {

                                    AdManager.showAdMobNative(that, (FrameLayout) adContainerView, tvPlaceHolder, "anExit");

                                } else if (AdManager.exitAdProvider.equals("APPLOVIN")) {

                                    AdManager.showAppLovinNative((FrameLayout) adContainerView, tvPlaceHolder, "anExit");
                                    // The AppLovin native is loaded again right after being shown,
                                    // for the next display.
                                    AdManager.loadAppLovinNative(that, MyApp.getPrefString("applovin_native"), "anExit");

                                } else if (AdManager.exitAdProvider.equals("INMOBI")) {

                                    AdManager.showInMobiNative(that, (FrameLayout) adContainerView, tvPlaceHolder, "anExit");

                                } else {
                                    tvPlaceHolder.setVisibility(View.GONE);
                                }

                                // Whatever provider was used this time, the next exit dialog
                                // starts from AdMob, and its native ad begins loading now.
                                AdManager.exitAdProvider = "ADMOB";
                                AdManager.loadAdMobNative(that, MyApp.getPrefString("native_exit"), "anExit");
                            } else {
                                tvPlaceHolder.setVisibility(View.GONE);
                            }

                            // Cancelable, so back or an outside tap closes the dialog without
                            // exiting.
                            exitDialog.setCancelable(true);

                            exitDialog.show();
                        }
                    };

                    // Offline skips every interstitial and goes straight to the dialog.
                    if (AdManager.isNetworkAvailable(that)) {
                        if (AdManager.exitInterstitialProvider.equals("ADMOB")) {
                            // With no exit interstitial, currentInterstitial is null and the
                            // dialog opens at once.
                            AdManager.currentInterstitial = AdManager.exitInterstitial;

                            if (AdManager.currentInterstitial != null) {
                                // Wrapping callback in the content callback is how the dialog gets
                                // opened once the full-screen ad is involved.
                                AdManager.currentInterstitial.setFullScreenContentCallback(new AdMobExitContentCallback(callback));
                                AdManager.currentInterstitial.show(that);
                            } else {
                                callback.onComplete();
                            }

                        } else if (AdManager.exitInterstitialProvider.equals("APPLOVIN")) {

                            if (AdManager.applovinInterstitial != null) {
                                // An AppLovin interstitial that is missing or not yet ready does
                                // not wait; the dialog opens at once.
                                if (AdManager.applovinInterstitial.isReady()) {
                                    AdManager.applovinInterstitial.showAd();
                                    AdManager.applovinInterstitial.setListener(new AppLovinExitAdListener(callback));
                                } else {
                                    callback.onComplete();
                                }
                            } else {
                                callback.onComplete();
                            }

                        } else if (AdManager.exitInterstitialProvider.equals("UNITY")) {
                            String rewardId = MyApp.getPrefString("unity_interstitial");
                            // A missing or empty unity_interstitial ID skips the ad and opens the
                            // dialog.
                            if (rewardId != null && !rewardId.equals("")) {
                                UnityAdsImplementation.show(that, rewardId, new UnityAdsShowOptions(), new UnityExitShowListener(callback));
                            } else {
                                callback.onComplete();
                            }

                        } else if (AdManager.exitInterstitialProvider.equals("ADCOLONY")) {

                            // A null adColonyInterstitial goes straight to the dialog; otherwise
                            // callback is handed to an ExitInterstitialListener.
                            if (AdManager.adColonyInterstitial != null) {
                                AdManager.adColonyInterstitial.a = new ExitInterstitialListener(callback);
                                AdManager.adColonyInterstitial.f();
                            } else {
                                callback.onComplete();
                            }

                        } else if (AdManager.exitInterstitialProvider.equals("INMOBI")) {
                            if (AdManager.inMobiInterstitial != null) {
                                // The listener is attached before the ready check, so it is
                                // already in place when show runs.
                                AdManager.inMobiInterstitial.setListener(new InMobiExitInterstitialListener(callback));
                                if (AdManager.inMobiInterstitial.isReady()) {
                                    AdManager.inMobiInterstitial.show();
                                } else {
                                    callback.onComplete();
                                }
                            } else {
                                callback.onComplete();
                            }
                        }
                        // Runs after whichever branch above was taken, including those that opened
                        // the dialog at once, so every online click starts loading a new AdMob
                        // exit interstitial.
                        AdManager.exitInterstitialProvider = "ADMOB";
                        AdManager.loadAdMobInterstitial(that, MyApp.getPrefString("interstitial_exit"), "aiExit");
                    } else {
                        callback.onComplete();
                    }
                } else {
                    ExitActivity.this.finishAffinity();
                }

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        final ExitActivity that = ExitActivity.this;
        ViewGroup adContainerView = findViewById(R.id.fl_ads);
        TextView tvPlaceHolder = findViewById(R.id.tv_placeholder);

        if (AdManager.isNetworkAvailable(that)) {
            // Any exitBanner value other than the two named ones falls through to the same
            // 300x250 banner path.
            if (AdConfig.exitBanner.equals("ADMOB_BANNER_300X250")) {
                adContainerView.setVisibility(View.VISIBLE);
                // An exitBanner300x250Provider value not listed here shows nothing, but the
                // container stays visible.
                if (AdManager.exitBanner300x250Provider.equals("ADMOB")) {
                    AdManager.showAdMobBanner300x250((FrameLayout) adContainerView, tvPlaceHolder, "asbExit");
                } else if (AdManager.exitBanner300x250Provider.equals("APPLOVIN")) {
                    AdManager.showAppLovinMrec((FrameLayout) adContainerView, tvPlaceHolder);
                } else if (AdManager.exitBanner300x250Provider.equals("ADCOLONY")) {
                    AdManager.showAdColonyBanner300x250((FrameLayout) adContainerView, tvPlaceHolder);
                } else if (AdManager.exitBanner300x250Provider.equals("INMOBI")) {
                    AdManager.showInMobiBanner300x250((FrameLayout) adContainerView, tvPlaceHolder);
                }
                // The next banner comes from AdMob again, whatever provider served this one.
                AdManager.exitBanner300x250Provider = "ADMOB";
                AdManager.loadAdMobBanner300x250(that, MyApp.getPrefString("banner_300x250_exit"), "asbExit");
            } else if (AdConfig.exitBanner.equals("ADMOB_NATIVE")) {
                adContainerView.setVisibility(View.VISIBLE);
                if (AdManager.exitNativeProvider.equals("ADMOB")) {
                    AdManager.showAdMobNative(that, (FrameLayout) adContainerView, tvPlaceHolder, "asnExit");
                } else if (AdManager.exitNativeProvider.equals("APPLOVIN")) {
                    AdManager.showAppLovinNative((FrameLayout) adContainerView, tvPlaceHolder, "asnExit");
                    AdManager.loadAppLovinNative(that, MyApp.getPrefString("applovin_native"), "asnExit");
                } else if (AdManager.exitNativeProvider.equals("INMOBI")) {
                    AdManager.showInMobiNative(that, (FrameLayout) adContainerView, tvPlaceHolder, "asnExit");
                } else {
                    // An unknown native provider hides the placeholder, while the container stays
                    // visible.
                    tvPlaceHolder.setVisibility(View.GONE);
                }

                // As with the banner, the next native ad is taken from AdMob and starts loading
                // now.
                AdManager.exitNativeProvider = "ADMOB";
                AdManager.loadAdMobNative(that, MyApp.getPrefString("native_exit"), "asnExit");
            } else {
                adContainerView.setVisibility(View.VISIBLE);
                if (AdManager.exitBanner300x250Provider.equals("ADMOB")) {
                    AdManager.showAdMobBanner300x250((FrameLayout) adContainerView, tvPlaceHolder, "asbExit");
                } else if (AdManager.exitBanner300x250Provider.equals("APPLOVIN")) {
                    AdManager.showAppLovinMrec((FrameLayout) adContainerView, tvPlaceHolder);
                } else if (AdManager.exitBanner300x250Provider.equals("ADCOLONY")) {
                    AdManager.showAdColonyBanner300x250((FrameLayout) adContainerView, tvPlaceHolder);
                } else if (AdManager.exitBanner300x250Provider.equals("INMOBI")) {
                    AdManager.showInMobiBanner300x250((FrameLayout) adContainerView, tvPlaceHolder);
                }
                AdManager.exitBanner300x250Provider = "ADMOB";
                AdManager.loadAdMobBanner300x250(that, MyApp.getPrefString("banner_300x250_exit"), "asbExit");
            }
        } else {
            // Offline, only the placeholder is hidden; the container keeps the visibility set by
            // the layout.
            tvPlaceHolder.setVisibility(View.GONE);
        }

    }

}
