/*
 * Loads and shows banner, 300x250, native, interstitial and rewarded ads across AdMob, AppLovin
 * MAX, Unity, InMobi and the AdColony methods, keeping every loaded ad in public static fields.
 * Each load method tries one network. When its unit id is null or empty, or the load fails, it
 * calls the next network's load method, so one AdMob load call can walk a whole chain of networks.
 * The String provider fields record which network that chain last reached for a slot. The
 * slot-level show methods read that field, dispatch to the matching network's show method, reset
 * it to ADMOB and start a new AdMob load. A slot therefore shows nothing until some earlier load
 * has run for it.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.applovin.sdk.AppLovinSdkUtils;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.InMobiNative;
import com.inmobi.ads.listeners.BannerAdEventListener;
import com.inmobi.ads.listeners.InterstitialAdEventListener;
import com.inmobi.ads.listeners.NativeAdEventListener;
import com.inmobi.ads.listeners.VideoEventListener;
import com.squareup.picasso.Picasso;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;
import com.jaltenor.maker.app.lyricsmaker.MyApp;
import com.jaltenor.maker.app.lyricsmaker.R;

import app.AdConfig;

import java.util.Map;

/**
 * Every member is static and nothing here is instantiated, so each field is shared by the whole
 * process. A second screen that loads the same slot overwrites what the first one loaded.
 * Callbacks from every SDK write these fields with no locking, so the code relies on those
 * callbacks arriving on the main thread.
 */
public class AdManager {
    // Ads Static
    public static InterstitialAd splashInterstitial, welcomeInterstitial, commonInterstitial, exitInterstitial, loginInterstitial, plusInterstitial, currentInterstitial;
    /**
     * loadAdMobReward fills the three named slots by type. currentRewarded is the ad picked for
     * the show in progress and is cleared again in its callbacks. loadedRewarded holds an ad only
     * for the length of the load callback.
     */
    public static RewardedAd commonRewarded, removeTagRewarded, templatesRewarded, currentRewarded, loadedRewarded;
    /**
     * Only loadAdMobRewardedInterstitial writes these fields, using ariCommon, ariTemplates and
     * ariRemoveTag, with every other type going to the common field. No show method in this class
     * reads them.
     */
    public static RewardedInterstitialAd commonRewardedInterstitial, removeTagRewardedInterstitial, templatesRewardedInterstitial, loadedRewardedInterstitial;
    /**
     * The AdMob native slots are keyed by the asn and an ids in showAdMobNative. That method
     * copies the chosen ad into currentNativeAd before it inflates and binds a view.
     */
    public static NativeAd currentNativeAd, nativeAdWelcome, nativeAdHome, nativeAdExit, nativeAdCommon, nativeAdScroll, welcomeNativeAd, scrollNativeAd, popupNativeAd, menuNativeAd, smallNativeAd, smallHomeNativeAd, smallScrollNativeAd, exitNativeAd, mediumNativeAd, bannerNativeAd, bannerHomeNativeAd;
    /**
     * loadingBanner and loadingBanner300x250 hold the AdView being built by the two AdMob banner
     * loaders. Right after loadAd, that same object is copied into the slot named by id, before
     * the load result is known. currentBanner and currentBanner300x250 are the views last attached
     * by the show methods.
     */
    public static AdView loadingBanner, currentBanner, homeBanner, commonBanner, ab90Banner,
            loadingBanner300x250, currentBanner300x250, homeBanner300x250, welcomeBanner300x250, exitBanner300x250, commonBanner300x250, scrollBanner300x250;
    /**
     * applovinBanner is the MaxAdView under load. applovinBannerReady is assigned only from
     * onAdLoaded, so showAppLovinBanner attaches only a banner that has loaded. applovinMrec is
     * assigned at construction and is attached whatever its load state.
     */
    public static MaxAdView applovinBanner, applovinBannerReady, applovinMrec;
    /**
     * Replaced by each loadAppLovinInterstitial call that has a unit id. showAppLovinInterstitial
     * checks isReady before showing it.
     */
    public static MaxInterstitialAd applovinInterstitial;
    /**
     * Obtained through MaxRewardedAd.getInstance for the unit id, so repeated loads with the same
     * id return the same shared instance.
     */
    public static MaxRewardedAd applovinRewarded;
    /**
     * Recreated on every loadAppLovinNative call that has a unit id. Its listener copies each
     * loaded view into the slot for the type passed to that call.
     */
    public static MaxNativeAdLoader applovinNativeLoader;
    /**
     * applovinNativeView is the template view built from the binder and handed to loadAd. The slot
     * fields receive the loaded view by type, and currentNativeView holds a view only during
     * showAppLovinNative.
     */
    public static MaxNativeAdView applovinNativeView, currentNativeView, commonNativeView, exitNativeView, welcomeNativeView, homeNativeView,
            menuNativeView, smallNativeView, smallHomeNativeView, smallScrollNativeView, scrollNativeView, mediumNativeView, bannerNativeView,
            bannerHomeNativeView, popupNativeView, welcomeAdNativeView, exitAdNativeView, scrollNativeViewAsn;
    /**
     * Created in loadUnityBanner before the load result is known, so showUnityBanner attaches
     * whatever view is held here.
     */
    public static BannerView unityBanner;
    /**
     * The AdColony banner load listeners store their results in these two fields.
     * showAdColonyBanner300x250 clears the second field after attaching it. showAdColonyBanner
     * leaves the first field set.
     */
    public static d.a.a.h_2 adColonyBanner, adColonyBanner300x250;
    /**
     * Stored by the AdColony interstitial and reward load listeners. Keeping two separate fields
     * lets an interstitial and a reward ad be held at the same time.
     */
    public static d.a.a.n adColonyInterstitial, adColonyReward;
    /**
     * inMobiBanner and inMobiBanner300x250 are the views created for a request. The Loaded fields
     * are set only in onAdLoadSucceeded, and only those are attached by the InMobi show methods.
     */
    public static InMobiBanner inMobiBanner, inMobiBannerLoaded, inMobiBanner300x250, inMobiBanner300x250Loaded;
    /**
     * inMobiNative is recreated on every load. inMobiNativeLoaded is one field shared by every
     * native id, so the most recent successful InMobi load is what any InMobi native slot shows.
     */
    public static InMobiNative inMobiNative, inMobiNativeLoaded;
    /**
     * Interstitial and reward requests are kept in separate fields, so loading one does not
     * replace the other.
     */
    public static InMobiInterstitial inMobiInterstitial, inMobiRewardInterstitial;
    /**
     * Set to true by the AdMob and AppLovin reward callbacks and read when the ad closes. It is
     * reset to false after each report, so a reward earned in one showing does not carry into the
     * next.
     */
    public static Boolean rewardEarned = false;
    // Network that currently holds a loaded ad for each slot; reset to ADMOB after showing
    public static String welcomeInterstitialProvider = "ADMOB", exitInterstitialProvider = "ADMOB", commonInterstitialProvider = "ADMOB", commonBannerProvider = "ADMOB",
            welcomeBanner300x250Provider = "ADMOB", exitBanner300x250Provider = "ADMOB", welcomeNativeAdProvider = "ADMOB", scrollAdProvider = "ADMOB",
            popupAdProvider = "ADMOB", menuAdProvider = "ADMOB", exitAdProvider = "ADMOB", bannerAdProvider = "ADMOB", exitNativeProvider = "ADMOB",
            welcomeNativeProvider = "ADMOB", removeTagRewardProvider = "ADMOB", templatesRewardProvider = "ADMOB", commonRewardProvider = "ADMOB";

    /**
     * Shows the AdMob interstitial for id and then continues navigation, whether the ad is
     * dismissed or fails to show; with no ad, navigation continues at once. Navigation follows one
     * rule here and in every interstitial show method. If startNext is true, startIntent is
     * started, through startActivityForResult when requestCode is not -1, and the activity
     * finishes only when finish is true. If startNext is false, the activity just finishes. For
     * example, startNext true, finish false and requestCode -1 starts the next screen and keeps
     * this one on the back stack.
     */
    public static void showAdMobInterstitial(Activity activity, Boolean startNext, Boolean finish, int requestCode, Intent startIntent, String id) {
        // When the slot for id is null, or id is not one of the six aiX names, the chain reaches
        // the final else. currentInterstitial is then null and the no-ad branch runs.
        if (id.equals("aiSplash") && splashInterstitial != null) currentInterstitial = splashInterstitial;
        else if (id.equals("aiWelcome") && welcomeInterstitial != null) currentInterstitial = welcomeInterstitial;
        else if (id.equals("aiCommon") && commonInterstitial != null) currentInterstitial = commonInterstitial;
        else if (id.equals("aiExit") && exitInterstitial != null) currentInterstitial = exitInterstitial;
        else if (id.equals("aiLogin") && loginInterstitial != null) currentInterstitial = loginInterstitial;
        else if (id.equals("aiPlus") && plusInterstitial != null) currentInterstitial = plusInterstitial;
        else currentInterstitial = null;
        if (currentInterstitial != null) {
            // The callback is installed before show. Without it, closing the ad or failing to show
            // it would leave the user on the current screen, because navigation is deferred until
            // one of these two events.
            currentInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    // Dismissal is the normal completion path, and it runs the same three-way
                    // navigation rule as the no-ad branch below.
                    if (startNext) {
                        if (requestCode != -1) {
                            activity.startActivityForResult(startIntent, requestCode);
                        } else {
                            activity.startActivity(startIntent);
                        }
                        if (finish) activity.finish();
                    } else {
                        activity.finish();
                    }
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    adError.getMessage();
                    // A show failure is handled like a dismissal, so navigation still happens when
                    // the SDK refuses to show the ad.
                    if (startNext) {
                        if (requestCode != -1) {
                            activity.startActivityForResult(startIntent, requestCode);
                        } else {
                            activity.startActivity(startIntent);
                        }
                        if (finish) activity.finish();
                    } else {
                        activity.finish();
                    }
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();
                }
            });
            // This call returns before the user closes the ad. The caller must not navigate itself
            // after calling this method, or navigation would happen twice.
            currentInterstitial.show(activity);
        } else {
            // No ad is held for id, so navigation runs straight away with the same rule the
            // callbacks use.
            if (startNext) {
                if (requestCode != -1) {
                    activity.startActivityForResult(startIntent, requestCode);
                } else {
                    activity.startActivity(startIntent);
                }
                if (finish) activity.finish();
            } else {
                activity.finish();
            }
        }
    }

    /**
     * Shows the AdMob rewarded ad for id and reports on dismissal: onPlaybackEnabled if a reward
     * was earned, onPlaybackDisabled otherwise. With no ad only a toast
     * appears and callback is not called. Ids other than arvCommon, arvTemplates and arvRemoveTag
     * select no slot.
     */
    public static void showAdMobRewarded(Activity activity, RewardCallback callback, String id) {
        // The slot field itself is never cleared by this method. Only currentRewarded is nulled,
        // once when the ad appears and again when it closes.
        if (id.equals("arvCommon") && commonRewarded != null) currentRewarded = commonRewarded;
        else if (id.equals("arvTemplates") && templatesRewarded != null) currentRewarded = templatesRewarded;
        else if (id.equals("arvRemoveTag") && removeTagRewarded != null) currentRewarded = removeTagRewarded;
        else currentRewarded = null;
        if (currentRewarded != null) {
            //Event Listeners
            currentRewarded.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    currentRewarded = null;
                    // rewardEarned was set by the listener passed to show. It is reset after the
                    // callback, so the next show starts from false even if that ad never reports a
                    // reward.
                    if (rewardEarned) {
                        callback.onPlaybackEnabled();
                    } else {
                        callback.onPlaybackDisabled();
                    }
                    rewardEarned = false;
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();
                    currentRewarded = null;
                }
            });
            // The reward listener only flips the shared flag. The callback itself is called later,
            // from the dismissal callback above.
            currentRewarded.show(activity, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(RewardItem rewardItem) {
                    rewardEarned = true;
                }
            });
        } else {
            // With no ad for id, only this toast appears, as the method's javadoc states.
            Toast.makeText(activity, "Video Ads are not available", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Renders an AdMob native ad for id into frame. The small layout with bindNativeAd is used for
     * anMenu, anSmall, anSmallHome, anSmallScroll and anMedium. The banner layout with
     * bindNativeAdIcon is used for anBanner and anBannerHome. The scroll layout with media is used
     * for anScroll. Every other id, including anPopup and all asn ids, gets the full layout with
     * media. The placeholder ends GONE whether or not an ad was found, and an empty frame is left
     * visible.
     */
    public static void showAdMobNative(Activity activity, FrameLayout frame, TextView placeholder, String id) {
        placeholder.setVisibility(View.VISIBLE);
        frame.setVisibility(View.VISIBLE);
        // The frame is emptied first, so a newly bound ad replaces the previous one instead of
        // stacking on top of it.
        if (frame.getChildCount() > 0) frame.removeAllViews();
        // A null slot falls through like an unknown id, leaving currentNativeAd null so nothing is
        // inflated.
        if (id.equals("asnWelcome") && nativeAdWelcome != null) currentNativeAd = nativeAdWelcome;
        else if (id.equals("asnHome") && nativeAdHome != null) currentNativeAd = nativeAdHome;
        else if (id.equals("asnExit") && nativeAdExit != null) currentNativeAd = nativeAdExit;
        else if (id.equals("asnCommon") && nativeAdCommon != null) currentNativeAd = nativeAdCommon;
        else if (id.equals("asnScroll") && nativeAdScroll != null) currentNativeAd = nativeAdScroll;
        else if (id.equals("anWelcome") && welcomeNativeAd != null) currentNativeAd = welcomeNativeAd;
        else if (id.equals("anScroll") && scrollNativeAd != null) currentNativeAd = scrollNativeAd;
        else if (id.equals("anPopup") && popupNativeAd != null) currentNativeAd = popupNativeAd;
        else if (id.equals("anMenu") && menuNativeAd != null) currentNativeAd = menuNativeAd;
        else if (id.equals("anSmall") && smallNativeAd != null) currentNativeAd = smallNativeAd;
        else if (id.equals("anSmallHome") && smallHomeNativeAd != null) currentNativeAd = smallHomeNativeAd;
        else if (id.equals("anSmallScroll") && smallScrollNativeAd != null) currentNativeAd = smallScrollNativeAd;
        else if (id.equals("anExit") && exitNativeAd != null) currentNativeAd = exitNativeAd;
        else if (id.equals("anMedium") && mediumNativeAd != null) currentNativeAd = mediumNativeAd;
        else if (id.equals("anBannerHome") && bannerHomeNativeAd != null) currentNativeAd = bannerHomeNativeAd;
        else if (id.equals("anBanner") && bannerNativeAd != null) currentNativeAd = bannerNativeAd;
        else currentNativeAd = null;
        if (currentNativeAd != null) {
            if (id.equals("anMenu")) {
                NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.layout_native_ads_small, null, false);
                bindNativeAd(currentNativeAd, adView);
                // A view inflated with a null root has no parent, so this removal does not run for
                // a freshly inflated view.
                if (adView.getParent() != null) ((ViewGroup) adView.getParent()).removeView(adView);
                frame.addView(adView);
            } else if (id.equals("anSmall")) {
                NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.layout_native_ads_small, null, false);
                bindNativeAd(currentNativeAd, adView);
                if (adView.getParent() != null) ((ViewGroup) adView.getParent()).removeView(adView);
                frame.addView(adView);
            } else if (id.equals("anSmallHome")) {
                NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.layout_native_ads_small, null, false);
                bindNativeAd(currentNativeAd, adView);
                if (adView.getParent() != null) ((ViewGroup) adView.getParent()).removeView(adView);
                frame.addView(adView);
            } else if (id.equals("anSmallScroll")) {
                NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.layout_native_ads_small, null, false);
                bindNativeAd(currentNativeAd, adView);
                if (adView.getParent() != null) ((ViewGroup) adView.getParent()).removeView(adView);
                frame.addView(adView);
            } else if (id.equals("anScroll")) {
                // anScroll uses its own scroll layout and also binds media, unlike the
                // small-layout ids above.
                NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.layout_native_ads_scroll, null, false);
                bindNativeAdWithMedia(currentNativeAd, adView);
                if (adView.getParent() != null) ((ViewGroup) adView.getParent()).removeView(adView);
                frame.addView(adView);
            } else if (id.equals("anMedium")) {
                // anMedium uses the small layout and binds no media view, the same as the small
                // ids.
                NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.layout_native_ads_small, null, false);
                bindNativeAd(currentNativeAd, adView);
                if (adView.getParent() != null) ((ViewGroup) adView.getParent()).removeView(adView);
                frame.addView(adView);
            } else if (id.equals("anPopup")) {
                // anPopup uses the same full layout and media binding as the final else branch.
                NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.layout_native_ads, null, false);
                bindNativeAdWithMedia(currentNativeAd, adView);
                if (adView.getParent() != null) ((ViewGroup) adView.getParent()).removeView(adView);
                frame.addView(adView);
            } else if (id.equals("anBanner")) {
                // Both banner ids use the banner layout, and bindNativeAdIcon fills only the
                // headline and icon.
                NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.layout_native_ads_banner, null, false);
                bindNativeAdIcon(currentNativeAd, adView);
                if (adView.getParent() != null) ((ViewGroup) adView.getParent()).removeView(adView);
                frame.addView(adView);
            } else if (id.equals("anBannerHome")) {
                NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.layout_native_ads_banner, null, false);
                bindNativeAdIcon(currentNativeAd, adView);
                if (adView.getParent() != null) ((ViewGroup) adView.getParent()).removeView(adView);
                frame.addView(adView);
            } else {
                // This branch is reached by asnWelcome, asnHome, asnExit, asnCommon, asnScroll,
                // anWelcome and anExit, each of which gets the full layout with media.
                NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.layout_native_ads, null, false);
                bindNativeAdWithMedia(currentNativeAd, adView);
                if (adView.getParent() != null) ((ViewGroup) adView.getParent()).removeView(adView);
                frame.addView(adView);
            }
        }
        placeholder.setVisibility(View.GONE);
    }

    /**
     * Attaches the AdMob 320x50 slot for id (abHome, abCommon or ab90) to frame, then gives the
     * banner a BannerVisibilityListener built from placeholder, INVISIBLE and frame. The
     * placeholder ends INVISIBLE, which keeps its layout space, while the 300x250 variant uses
     * GONE. An unknown id or a null slot leaves frame empty but visible.
     */
    public static void showAdMobBanner(FrameLayout frame, TextView placeholder, String id) {
        placeholder.setVisibility(View.VISIBLE);
        frame.setVisibility(View.VISIBLE);
        if (frame.getChildCount() > 0) frame.removeAllViews();
        if (id.equals("abHome") && homeBanner != null) currentBanner = homeBanner;
        else if (id.equals("abCommon") && commonBanner != null) currentBanner = commonBanner;
        else if (id.equals("ab90") && ab90Banner != null) currentBanner = ab90Banner;
        else currentBanner = null;
        if (currentBanner != null) {
            // A View can have only one parent, and addView throws IllegalStateException for a
            // child that is still attached elsewhere. The banner is therefore detached from any
            // earlier screen before it is added here.
            if (currentBanner.getParent() != null)
                ((ViewGroup) currentBanner.getParent()).removeView(currentBanner);
            frame.addView(currentBanner);
            // An AdView keeps one AdListener, so this replaces the listener set in
            // loadAdMobBanner. A later load failure of this view no longer starts the AppLovin
            // step.
            currentBanner.setAdListener(new BannerVisibilityListener(placeholder, View.INVISIBLE, frame));
        }
        placeholder.setVisibility(View.INVISIBLE);
    }

    /**
     * Same flow as showAdMobBanner for the five asb slots, except that the placeholder ends GONE
     * and BannerVisibilityListener is given GONE.
     */
    public static void showAdMobBanner300x250(FrameLayout frame, TextView placeholder, String id) {
        placeholder.setVisibility(View.VISIBLE);
        frame.setVisibility(View.VISIBLE);
        if (frame.getChildCount() > 0) frame.removeAllViews();
        if (id.equals("asbHome") && homeBanner300x250 != null) currentBanner300x250 = homeBanner300x250;
        else if (id.equals("asbWelcome") && welcomeBanner300x250 != null) currentBanner300x250 = welcomeBanner300x250;
        else if (id.equals("asbExit") && exitBanner300x250 != null) currentBanner300x250 = exitBanner300x250;
        else if (id.equals("asbCommon") && commonBanner300x250 != null) currentBanner300x250 = commonBanner300x250;
        else if (id.equals("asbScroll") && scrollBanner300x250 != null) currentBanner300x250 = scrollBanner300x250;
        else currentBanner300x250 = null;
        if (currentBanner300x250 != null) {
            if (currentBanner300x250.getParent() != null)
                ((ViewGroup) currentBanner300x250.getParent()).removeView(currentBanner300x250);
            frame.addView(currentBanner300x250);
            currentBanner300x250.setAdListener(new BannerVisibilityListener(placeholder, View.GONE, frame));
        }
        placeholder.setVisibility(View.GONE);
    }

    /**
     * Fourth step of the interstitial chain, reached from loadUnityInterstitial. For aiWelcome,
     * aiCommon and aiExit it marks the provider ADCOLONY; aiSplash, aiLogin, aiPlus and unknown
     * types change nothing. With a non-empty unitId, the listener's h stores the ad in
     * adColonyInterstitial and its i moves on to loadInMobiInterstitial. A null or empty unitId
     * goes straight to InMobi.
     */
    public static void loadAdColonyInterstitial(Activity activity, String unitId, String type) {
        if (!type.equals("aiSplash")) {
            if (type.equals("aiWelcome")) {
                welcomeInterstitialProvider = "ADCOLONY";
            } else if (type.equals("aiCommon")) {
                commonInterstitialProvider = "ADCOLONY";
            } else if (type.equals("aiExit")) {
                exitInterstitialProvider = "ADCOLONY";
            }
        }
        // The null test comes first, so equals is never called on null. An empty string is treated
        // the same as no unit id.
        if (unitId != null && !unitId.equals("")) {
            // Request an interstitial ad from AdColony
            d.a.a.b_2.m(unitId, new d.a.a.r() {
                @Override
                public void h(d.a.a.n ad) {
                    adColonyInterstitial = ad;
                }

                @Override
                public void i(d.a.a.v zone) {
                    zone.toString();
                    // Moves to the last interstitial step with the InMobi unit id from
                    // preferences, passing the same type on so that InMobi sets the same provider
                    // field.
                    loadInMobiInterstitial(activity, MyApp.getPrefString("inmobi_interstitial"), type);
                }

                @Override
                public void d(d.a.a.n ad) {
                }
            }, new d.a.a.e_2());
        } else {
            loadInMobiInterstitial(activity, MyApp.getPrefString("inmobi_interstitial"), type);
        }
    }

    /**
     * Installs a listener whose c runs the navigation rule, then calls f on the held ad. With no
     * ad held, navigation runs at once. The field is not cleared here, so it still refers to this
     * ad afterwards.
     */
    public static void showAdColonyInterstitial(Activity activity, Boolean startNext, Boolean finish, int requestCode, Intent startIntent) {
        if (adColonyInterstitial != null) {
            adColonyInterstitial.a = new d.a.a.r() {
                @Override
                public void c(d.a.a.n ad) {
                    if (startNext) {
                        if (requestCode != -1) {
                            activity.startActivityForResult(startIntent, requestCode);
                        } else {
                            activity.startActivity(startIntent);
                        }
                        if (finish) activity.finish();
                    } else {
                        activity.finish();
                    }
                }

                @Override
                public void h(d.a.a.n ad) {
                }
            };
            // The listener has been assigned to field a before this call, so it is in place when f
            // runs.
            adColonyInterstitial.f();
        } else {
            if (startNext) {
                if (requestCode != -1) {
                    activity.startActivityForResult(startIntent, requestCode);
                } else {
                    activity.startActivity(startIntent);
                }
                if (finish) activity.finish();
            } else {
                activity.finish();
            }
        }
    }

    /**
     * Fourth step of the 320x50 chain, after Unity. Only abCommon sets commonBannerProvider to
     * ADCOLONY; abHome and ab90 change nothing. With a zone id, the listener's e stores the result
     * in adColonyBanner and its f moves on to loadInMobiBanner. An empty zone id moves on at once.
     */
    public static void loadAdColonyBanner(Activity activity, String zoneId, String id) {
        // The nested test amounts to checking only for abCommon, since an id of abHome can never
        // equal abCommon anyway.
        if (!id.equals("abHome")) {
            if (id.equals("abCommon")) {
                commonBannerProvider = "ADCOLONY";
            }
        }
        if (zoneId != null && !zoneId.equals("")) {
            d.a.a.b_2.k(zoneId, new d.a.a.i_2() {
                @Override
                public void e(d.a.a.h_2 ad) {
                    adColonyBanner = ad;
                }

                @Override
                public void f(d.a.a.v zone) {
                    zone.toString();
                    loadInMobiBanner(activity, MyApp.getPrefString("inmobi_banner"), id);
                }
            }, d.a.a.f_2.b, new d.a.a.e_2());
        } else {
            loadInMobiBanner(activity, MyApp.getPrefString("inmobi_banner"), id);
        }
    }

    /**
     * Centres the held AdColony banner in frame. The placeholder becomes INVISIBLE only inside the
     * if, so with no banner held it stays VISIBLE. The field keeps the view, and a later call
     * moves that same view into the new frame.
     */
    public static void showAdColonyBanner(FrameLayout frame, TextView placeholder) {
        placeholder.setVisibility(View.VISIBLE);
        frame.setVisibility(View.VISIBLE);
        if (frame.getChildCount() > 0) frame.removeAllViews();
        if (adColonyBanner != null) {
            if (adColonyBanner.getParent() != null)
                ((ViewGroup) adColonyBanner.getParent()).removeView(adColonyBanner);
            // WRAP_CONTENT with Gravity.CENTER centres the banner in the FrameLayout whatever the
            // frame's own size.
            adColonyBanner.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            frame.addView(adColonyBanner);
            placeholder.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Fourth step of the 300x250 chain, reached from loadAppLovinMrec. Only asbWelcome and asbExit
     * record ADCOLONY. The request passes d.a.a.f_2.a where the 320x50 loader passes d.a.a.f_2.b,
     * and its f moves on to loadInMobiBanner300x250.
     */
    public static void loadAdColonyBanner300x250(Activity activity, String zoneId, String id) {
        // asbHome and asbCommon have no provider field, so the guard excludes them before the
        // welcome and exit checks.
        if (!id.equals("asbHome") && !id.equals("asbCommon")) {
            if (id.equals("asbWelcome")) {
                welcomeBanner300x250Provider = "ADCOLONY";
            } else if (id.equals("asbExit")) {
                exitBanner300x250Provider = "ADCOLONY";
            }
        }
        if (zoneId != null && !zoneId.equals("")) {
            d.a.a.b_2.k(zoneId, new d.a.a.i_2() {
                @Override
                public void e(d.a.a.h_2 ad) {
                    adColonyBanner300x250 = ad;
                }

                @Override
                public void f(d.a.a.v zone) {
                    loadInMobiBanner300x250(activity, MyApp.getPrefString("inmobi_banner_300x250"), id);
                }
            }, d.a.a.f_2.a, new d.a.a.e_2());
        } else {
            loadInMobiBanner300x250(activity, MyApp.getPrefString("inmobi_banner_300x250"), id);
        }
    }

    /**
     * Works like showAdColonyBanner, but the placeholder ends GONE and the field is cleared after
     * the view is attached.
     */
    public static void showAdColonyBanner300x250(FrameLayout frame, TextView placeholder) {
        placeholder.setVisibility(View.VISIBLE);
        frame.setVisibility(View.VISIBLE);
        if (frame.getChildCount() > 0) frame.removeAllViews();
        if (adColonyBanner300x250 != null) {
            if (adColonyBanner300x250.getParent() != null)
                ((ViewGroup) adColonyBanner300x250.getParent()).removeView(adColonyBanner300x250);
            adColonyBanner300x250.setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            frame.addView(adColonyBanner300x250);
            // Because the field is cleared, a second call before the next load finds nothing and
            // leaves the placeholder VISIBLE. The view already added stays in its frame.
            adColonyBanner300x250 = null;
            placeholder.setVisibility(View.GONE);
        }
    }

    /**
     * Fourth step of the reward chain, reached from loadUnityReward. It records ADCOLONY for the
     * three arv types, then either stores the result in adColonyReward through h or moves on to
     * loadInMobiRewardInterstitial through i. An empty placement id also moves on.
     */
    public static void loadAdColonyReward(Activity activity, String placementId, String type) {
        if (type.equals("arvCommon")) {
            commonRewardProvider = "ADCOLONY";
        } else if (type.equals("arvRemoveTag")) {
            removeTagRewardProvider = "ADCOLONY";
        } else if (type.equals("arvTemplates")) {
            templatesRewardProvider = "ADCOLONY";
        }
        if (placementId != null && !placementId.equals("")) {
            d.a.a.b_2.m(placementId, new d.a.a.r() {
                @Override
                public void h(d.a.a.n ad) {
                    adColonyReward = ad;
                }

                @Override
                public void i(d.a.a.v zone) {
                    loadInMobiRewardInterstitial(activity, MyApp.getPrefString("inmobi_reward"), type);
                }
            }, new d.a.a.e_2());
        } else {
            loadInMobiRewardInterstitial(activity, MyApp.getPrefString("inmobi_reward"), type);
        }
    }

    /**
     * Shows nothing, and leaves callback uncalled, when no AdColony reward ad is held. Otherwise
     * callback is passed to RewardDismissListener.
     */
    public static void showAdColonyReward(RewardCallback callback) {
        if (adColonyReward != null) {
            // A new AdRewardListener is passed to b_2.n on every show. This happens before the
            // dismiss listener is set on the ad and before f is called.
            d.a.a.b_2.n(new AdRewardListener());
            adColonyReward.a = new RewardDismissListener(callback);
            adColonyReward.f();
        }
    }

    /**
     * Second step of the 320x50 chain after AdMob. It builds a MaxAdView whose height comes from
     * the adaptive banner size, pauses auto refresh, loads, and on success exposes the view
     * through applovinBannerReady. A load failure or an empty unit id moves on to loadUnityBanner.
     * Only abCommon sets the provider field.
     */
    public static void loadAppLovinBanner(Activity activity, String adUnitId, String id) {
        if (!id.equals("abHome")) {
            if (id.equals("abCommon")) {
                commonBannerProvider = "APPLOVIN";
            }
        }
        if (adUnitId != null && !adUnitId.equals("")) {
            applovinBanner = new MaxAdView(adUnitId, activity);
            // The adaptive height is in dp and is converted to pixels for the layout params. For
            // example, a 50 dp height on a density 3 screen gives 150 px, with width MATCH_PARENT.
            int height = AppLovinSdkUtils.dpToPx(activity, MaxAdFormat.BANNER.getAdaptiveSize(activity).getHeight());
            applovinBanner.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height));

            // Extra parameters are set before loadAd so they apply to this request.
            applovinBanner.setExtraParameter("adaptive_banner", "true");
            applovinBanner.setBackgroundColor(activity.getResources().getColor(android.R.color.transparent));

            // Disable auto refresh after manual loadAd()
            applovinBanner.setExtraParameter("allow_pause_auto_refresh_immediately", "true");
            // Auto refresh is paused together with the allow_pause_auto_refresh_immediately
            // parameter, so each banner shown comes from the explicit load started by the chain.
            applovinBanner.stopAutoRefresh();

            applovinBanner.loadAd();
            applovinBanner.setListener(new MaxAdViewAdListener() {
                @Override
                public void onAdExpanded(MaxAd maxAd) {

                }

                @Override
                public void onAdClicked(MaxAd maxAd) {

                }

                @Override
                public void onAdCollapsed(MaxAd maxAd) {

                }

                @Override
                public void onAdLoaded(MaxAd maxAd) {
                    // The ad's reported size becomes the view's minimum size, so the frame does
                    // not collapse the banner smaller than the creative.
                    if (maxAd != null) {
                        AppLovinSdkUtils.Size size = maxAd.getSize();
                        int adHeight = size.getHeight();
                        int adWidth = size.getWidth();
                        applovinBanner.setMinimumWidth(adWidth);
                        applovinBanner.setMinimumHeight(adHeight);
                        if (applovinBanner != null) {
                            // Only here does the ready field point at the view. A banner that is
                            // still loading or has failed is never attached by showAppLovinBanner.
                            applovinBannerReady = applovinBanner;
                        }
                    }
                }

                @Override
                public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {

                }

                @Override
                public void onAdLoadFailed(String s, MaxError maxError) {
                    // Moves to the third step with the Unity banner id from preferences, keeping
                    // the same id so that only abCommon records the provider.
                    loadUnityBanner(activity, MyApp.getPrefString("unity_banner"), id);
                }

                @Override
                public void onAdDisplayed(MaxAd maxAd) {

                }

                @Override
                public void onAdHidden(MaxAd maxAd) {

                }
            });
        } else {
            loadUnityBanner(activity, MyApp.getPrefString("unity_banner"), id);
        }
    }

    /**
     * Attaches applovinBannerReady to frame and sets an AppLovinAdRevenueListener on it. The
     * placeholder ends INVISIBLE whether or not a banner was ready. The ready field is not
     * cleared, so later calls move the same view into each new frame.
     */
    public static void showAppLovinBanner(FrameLayout frame, TextView placeholder) {
        placeholder.setVisibility(View.VISIBLE);
        frame.setVisibility(View.VISIBLE);
        if (frame.getChildCount() > 0) frame.removeAllViews();
        if (applovinBannerReady != null) {
            if (applovinBannerReady.getParent() != null)
                ((ViewGroup) applovinBannerReady.getParent()).removeView(applovinBannerReady);
            frame.addView(applovinBannerReady);
            applovinBannerReady.setRevenueListener(new AppLovinAdRevenueListener());
        }
        placeholder.setVisibility(View.INVISIBLE);
    }

    /**
     * Second step of the interstitial chain. loadAdMobInterstitial calls it for every type except
     * aiPlus. The provider is set before the request, and set again in onAdLoaded. A load failure
     * or an empty unit id moves on to loadUnityInterstitial.
     */
    public static void loadAppLovinInterstitial(Activity activity, String adUnitId, String type) {
        if (!type.equals("aiSplash")) {
            if (type.equals("aiWelcome")) {
                welcomeInterstitialProvider = "APPLOVIN";
            } else if (type.equals("aiCommon")) {
                commonInterstitialProvider = "APPLOVIN";
            } else if (type.equals("aiExit")) {
                exitInterstitialProvider = "APPLOVIN";
            }
        }
        if (adUnitId != null && !adUnitId.equals("")) {
            applovinInterstitial = new MaxInterstitialAd(adUnitId, activity);
            applovinInterstitial.loadAd();
            applovinInterstitial.setListener(new MaxAdListener() {
                @Override
                public void onAdLoaded(MaxAd maxAd) {
                    // Setting the provider again on load keeps it at APPLOVIN even if another load
                    // changed the field while this request was pending.
                    if (!type.equals("aiSplash")) {
                        if (type.equals("aiWelcome")) {
                            welcomeInterstitialProvider = "APPLOVIN";
                        } else if (type.equals("aiCommon")) {
                            commonInterstitialProvider = "APPLOVIN";
                        } else if (type.equals("aiExit")) {
                            exitInterstitialProvider = "APPLOVIN";
                        } else if (type.equals("aiLogin")) {
                            AdView banner = loadingBanner;
                        }
                    }
                }

                @Override
                public void onAdDisplayed(MaxAd maxAd) {

                }

                @Override
                public void onAdClicked(MaxAd maxAd) {

                }

                @Override
                public void onAdHidden(MaxAd maxAd) {

                }

                @Override
                public void onAdLoadFailed(String s, MaxError maxError) {
                    // The load listener's failure handler is the only way from AppLovin to Unity
                    // for a request that did not fail at once.
                    loadUnityInterstitial(activity, MyApp.getPrefString("unity_interstitial"), type);
                }

                @Override
                public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {

                }
            });
        } else {
            loadUnityInterstitial(activity, MyApp.getPrefString("unity_interstitial"), type);
        }
    }

    /**
     * Shows the AppLovin interstitial only when one exists and isReady is true; otherwise the
     * navigation rule runs at once. The listener set here replaces the load listener. From then
     * on, hidden, load-failure and display-failure events all navigate instead of moving to Unity.
     */
    public static void showAppLovinInterstitial(Activity activity, Boolean startNext, Boolean finish, int requestCode, Intent startIntent) {

        if (applovinInterstitial != null) {
            if (applovinInterstitial.isReady()) {
                applovinInterstitial.showAd();
                applovinInterstitial.setListener(new MaxAdListener() {
                    @Override
                    public void onAdLoaded(MaxAd maxAd) {

                    }

                    @Override
                    public void onAdDisplayed(MaxAd maxAd) {

                    }

                    // Closing the ad is the normal completion path, and it runs the navigation
                    // rule.
                    @Override
                    public void onAdHidden(MaxAd maxAd) {
                        if (startNext) {
                            if (requestCode != -1) {
                                activity.startActivityForResult(startIntent, requestCode);
                            } else {
                                activity.startActivity(startIntent);
                            }
                            if (finish) activity.finish();
                        } else {
                            activity.finish();
                        }
                    }

                    @Override
                    public void onAdClicked(MaxAd maxAd) {

                    }

                    // Once this listener is in place, a load failure on the instance is treated as
                    // an end of the ad, so the user is not left waiting.
                    @Override
                    public void onAdLoadFailed(String id, MaxError maxError) {
                        if (startNext) {
                            if (requestCode != -1) {
                                activity.startActivityForResult(startIntent, requestCode);
                            } else {
                                activity.startActivity(startIntent);
                            }
                            if (finish) activity.finish();
                        } else {
                            activity.finish();
                        }
                    }

                    // A display failure also navigates, so a broken ad cannot trap the user on the
                    // current screen.
                    @Override
                    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
                        if (startNext) {
                            if (requestCode != -1) {
                                activity.startActivityForResult(startIntent, requestCode);
                            } else {
                                activity.startActivity(startIntent);
                            }
                            if (finish) activity.finish();
                        } else {
                            activity.finish();
                        }
                    }
                });
            } else {
                // The interstitial exists but has not finished loading, so nothing is shown and
                // navigation proceeds.
                if (startNext) {
                    if (requestCode != -1) {
                        activity.startActivityForResult(startIntent, requestCode);
                    } else {
                        activity.startActivity(startIntent);
                    }
                    if (finish) activity.finish();
                } else {
                    activity.finish();
                }
            }
        } else {
            if (startNext) {
                if (requestCode != -1) {
                    activity.startActivityForResult(startIntent, requestCode);
                } else {
                    activity.startActivity(startIntent);
                }
                if (finish) activity.finish();
            } else {
                activity.finish();
            }
        }
    }

    /**
     * Second step of the native chain after AdMob; a load failure or an empty unit id moves on to
     * loadInMobiNative, the last step. The provider is recorded for eight ids: anWelcome,
     * anScroll, anExit, anMenu, anPopup, asnExit, asnWelcome and anBanner. Other ids still get a
     * layout and a slot, but leave the provider fields unchanged.
     */
    public static void loadAppLovinNative(Activity activity, String adUnitId, String type) {
        if (type.equals("anWelcome")) {
            welcomeNativeAdProvider = "APPLOVIN";
        } else if (type.equals("anScroll")) {
            scrollAdProvider = "APPLOVIN";
        } else if (type.equals("anExit")) {
            exitAdProvider = "APPLOVIN";
        } else if (type.equals("anMenu")) {
            menuAdProvider = "APPLOVIN";
        } else if (type.equals("anPopup")) {
            popupAdProvider = "APPLOVIN";
        } else if (type.equals("asnExit")) {
            exitNativeProvider = "APPLOVIN";
        } else if (type.equals("asnWelcome")) {
            welcomeNativeProvider = "APPLOVIN";
        } else if (type.equals("anBanner")) {
            bannerAdProvider = "APPLOVIN";
        }
        if (adUnitId != null && !adUnitId.equals("")) {
            // The template layout depends on type. The small layout is used for anMenu, anSmall,
            // anSmallHome, anSmallScroll and anMedium; the scroll layout for anScroll; the banner
            // layout for anBanner and anBannerHome; and the full layout for anPopup and every
            // other type. All four layouts are bound with the same seven view ids.
            MaxNativeAdViewBinder binder = null;
            if (type.equals("anMenu")) {
                binder = new MaxNativeAdViewBinder.Builder(R.layout.include_applovin_native_layout_small)
                        .setTitleTextViewId(R.id.title_text_view)
                        .setBodyTextViewId(R.id.body_text_view)
                        .setAdvertiserTextViewId(R.id.advertiser_textView)
                        .setIconImageViewId(R.id.icon_image_view)
                        .setMediaContentViewGroupId(R.id.media_view_container)
                        .setOptionsContentViewGroupId(R.id.ad_options_view)
                        .setCallToActionButtonId(R.id.cta_button)
                        .build();
            } else if (type.equals("anScroll")) {
                binder = new MaxNativeAdViewBinder.Builder(R.layout.include_applovin_native_layout_scroll)
                        .setTitleTextViewId(R.id.title_text_view)
                        .setBodyTextViewId(R.id.body_text_view)
                        .setAdvertiserTextViewId(R.id.advertiser_textView)
                        .setIconImageViewId(R.id.icon_image_view)
                        .setMediaContentViewGroupId(R.id.media_view_container)
                        .setOptionsContentViewGroupId(R.id.ad_options_view)
                        .setCallToActionButtonId(R.id.cta_button)
                        .build();
            } else if (type.equals("anSmall")) {
                binder = new MaxNativeAdViewBinder.Builder(R.layout.include_applovin_native_layout_small)
                        .setTitleTextViewId(R.id.title_text_view)
                        .setBodyTextViewId(R.id.body_text_view)
                        .setAdvertiserTextViewId(R.id.advertiser_textView)
                        .setIconImageViewId(R.id.icon_image_view)
                        .setMediaContentViewGroupId(R.id.media_view_container)
                        .setOptionsContentViewGroupId(R.id.ad_options_view)
                        .setCallToActionButtonId(R.id.cta_button)
                        .build();
            } else if (type.equals("anSmallHome")) {
                binder = new MaxNativeAdViewBinder.Builder(R.layout.include_applovin_native_layout_small)
                        .setTitleTextViewId(R.id.title_text_view)
                        .setBodyTextViewId(R.id.body_text_view)
                        .setAdvertiserTextViewId(R.id.advertiser_textView)
                        .setIconImageViewId(R.id.icon_image_view)
                        .setMediaContentViewGroupId(R.id.media_view_container)
                        .setOptionsContentViewGroupId(R.id.ad_options_view)
                        .setCallToActionButtonId(R.id.cta_button)
                        .build();
            } else if (type.equals("anSmallScroll")) {
                binder = new MaxNativeAdViewBinder.Builder(R.layout.include_applovin_native_layout_small)
                        .setTitleTextViewId(R.id.title_text_view)
                        .setBodyTextViewId(R.id.body_text_view)
                        .setAdvertiserTextViewId(R.id.advertiser_textView)
                        .setIconImageViewId(R.id.icon_image_view)
                        .setMediaContentViewGroupId(R.id.media_view_container)
                        .setOptionsContentViewGroupId(R.id.ad_options_view)
                        .setCallToActionButtonId(R.id.cta_button)
                        .build();
            } else if (type.equals("anMedium")) {
                binder = new MaxNativeAdViewBinder.Builder(R.layout.include_applovin_native_layout_small)
                        .setTitleTextViewId(R.id.title_text_view)
                        .setBodyTextViewId(R.id.body_text_view)
                        .setAdvertiserTextViewId(R.id.advertiser_textView)
                        .setIconImageViewId(R.id.icon_image_view)
                        .setMediaContentViewGroupId(R.id.media_view_container)
                        .setOptionsContentViewGroupId(R.id.ad_options_view)
                        .setCallToActionButtonId(R.id.cta_button)
                        .build();
            } else if (type.equals("anPopup")) {
                binder = new MaxNativeAdViewBinder.Builder(R.layout.include_applovin_native_layout)
                        .setTitleTextViewId(R.id.title_text_view)
                        .setBodyTextViewId(R.id.body_text_view)
                        .setAdvertiserTextViewId(R.id.advertiser_textView)
                        .setIconImageViewId(R.id.icon_image_view)
                        .setMediaContentViewGroupId(R.id.media_view_container)
                        .setOptionsContentViewGroupId(R.id.ad_options_view)
                        .setCallToActionButtonId(R.id.cta_button)
                        .build();
            } else if (type.equals("anBanner")) {
                binder = new MaxNativeAdViewBinder.Builder(R.layout.include_applovin_native_layout_banner)
                        .setTitleTextViewId(R.id.title_text_view)
                        .setBodyTextViewId(R.id.body_text_view)
                        .setAdvertiserTextViewId(R.id.advertiser_textView)
                        .setIconImageViewId(R.id.icon_image_view)
                        .setMediaContentViewGroupId(R.id.media_view_container)
                        .setOptionsContentViewGroupId(R.id.ad_options_view)
                        .setCallToActionButtonId(R.id.cta_button)
                        .build();
            } else if (type.equals("anBannerHome")) {
                binder = new MaxNativeAdViewBinder.Builder(R.layout.include_applovin_native_layout_banner)
                        .setTitleTextViewId(R.id.title_text_view)
                        .setBodyTextViewId(R.id.body_text_view)
                        .setAdvertiserTextViewId(R.id.advertiser_textView)
                        .setIconImageViewId(R.id.icon_image_view)
                        .setMediaContentViewGroupId(R.id.media_view_container)
                        .setOptionsContentViewGroupId(R.id.ad_options_view)
                        .setCallToActionButtonId(R.id.cta_button)
                        .build();
            } else {
                binder = new MaxNativeAdViewBinder.Builder(R.layout.include_applovin_native_layout)
                        .setTitleTextViewId(R.id.title_text_view)
                        .setBodyTextViewId(R.id.body_text_view)
                        .setAdvertiserTextViewId(R.id.advertiser_textView)
                        .setIconImageViewId(R.id.icon_image_view)
                        .setMediaContentViewGroupId(R.id.media_view_container)
                        .setOptionsContentViewGroupId(R.id.ad_options_view)
                        .setCallToActionButtonId(R.id.cta_button)
                        .build();
            }
            // The template view is built before the loader and passed to loadAd, and the loaded ad
            // is rendered into it.
            applovinNativeView = new MaxNativeAdView(binder, activity);
            // A new loader per call means an earlier loader's listener can still fire later, and
            // it writes to the slot of its own captured type.
            applovinNativeLoader = new MaxNativeAdLoader(adUnitId, activity);
            // On each paid impression, a d.b.a.a_2 built from the string applovin_max_sdk is
            // passed to b.o.a_2.I0.
            applovinNativeLoader.setRevenueListener(new MaxAdRevenueListener() {
                @Override
                public void onAdRevenuePaid(MaxAd maxAd) {
                    d.b.a.a_2 adRevenueEvent = new d.b.a.a_2("applovin_max_sdk");
                    maxAd.getRevenue();
                    maxAd.getNetworkName();
                    maxAd.getAdUnitId();
                    maxAd.getPlacement();
                    b.o.a_2.I0(adRevenueEvent);
                }
            });
            applovinNativeLoader.setNativeAdListener(new MaxNativeAdListener() {
                @Override
                public void onNativeAdClicked(MaxAd maxAd) {
                    super.onNativeAdClicked(maxAd);
                }

                @Override
                public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd maxAd) {
                    super.onNativeAdLoaded(nativeAdView, maxAd);
                    // The loaded view is copied into the slot for type. A type that matches none
                    // of these names loads an ad that no show method can reach.
                    if (type.equals("asnWelcome")) {
                        welcomeNativeView = nativeAdView;
                    } else if (type.equals("asnHome")) {
                        homeNativeView = nativeAdView;
                    } else if (type.equals("asnExit")) {
                        exitNativeView = nativeAdView;
                    } else if (type.equals("anMenu")) {
                        menuNativeView = nativeAdView;
                    } else if (type.equals("anSmall")) {
                        smallNativeView = nativeAdView;
                    } else if (type.equals("anSmallHome")) {
                        smallHomeNativeView = nativeAdView;
                    } else if (type.equals("anSmallScroll")) {
                        smallScrollNativeView = nativeAdView;
                    } else if (type.equals("anScroll")) {
                        scrollNativeView = nativeAdView;
                    } else if (type.equals("anMedium")) {
                        mediumNativeView = nativeAdView;
                    } else if (type.equals("anBanner")) {
                        bannerNativeView = nativeAdView;
                    } else if (type.equals("anBannerHome")) {
                        bannerHomeNativeView = nativeAdView;
                    } else if (type.equals("anWelcome")) {
                        welcomeAdNativeView = nativeAdView;
                    } else if (type.equals("anExit")) {
                        exitAdNativeView = nativeAdView;
                    } else if (type.equals("anPopup")) {
                        popupNativeView = nativeAdView;
                    } else if (type.equals("asnCommon")) {
                        commonNativeView = nativeAdView;
                    } else if (type.equals("asnScroll")) {
                        scrollNativeViewAsn = nativeAdView;
                    }
                }

                @Override
                public void onNativeAdLoadFailed(String s, MaxError maxError) {
                    super.onNativeAdLoadFailed(s, maxError);
                    // The native chain has no Unity or AdColony step, so a failure goes straight
                    // to InMobi.
                    loadInMobiNative(activity, MyApp.getPrefString("inmobi_native"), type);
                }
            });
            applovinNativeLoader.loadAd(applovinNativeView);
        } else {
            loadInMobiNative(activity, MyApp.getPrefString("inmobi_native"), type);
        }
    }

    /**
     * Attaches the AppLovin native view held for id. currentNativeView is cleared after use, but
     * the slot field still refers to the view, so a later call for the same id moves that same
     * view out of its old frame into the new one. The placeholder ends GONE in every case.
     */
    public static void showAppLovinNative(FrameLayout frame, TextView placeholder, String id) {
        placeholder.setVisibility(View.VISIBLE);
        frame.setVisibility(View.VISIBLE);
        if (frame.getChildCount() > 0) frame.removeAllViews();
        // This chain has no final else. If nothing matches, currentNativeView keeps its previous
        // value, which is null after any earlier successful show.
        if (id.equals("asnWelcome") && welcomeNativeView != null) currentNativeView = welcomeNativeView;
        else if (id.equals("asnHome") && homeNativeView != null) currentNativeView = homeNativeView;
        else if (id.equals("asnExit") && exitNativeView != null) currentNativeView = exitNativeView;
        else if (id.equals("asnCommon") && commonNativeView != null) currentNativeView = commonNativeView;
        else if (id.equals("anMenu") && menuNativeView != null) currentNativeView = menuNativeView;
        else if (id.equals("anSmall") && smallNativeView != null) currentNativeView = smallNativeView;
        else if (id.equals("anSmallHome") && smallHomeNativeView != null) currentNativeView = smallHomeNativeView;
        else if (id.equals("anSmallScroll") && smallScrollNativeView != null) currentNativeView = smallScrollNativeView;
        else if (id.equals("anScroll") && scrollNativeView != null) currentNativeView = scrollNativeView;
        else if (id.equals("anMedium") && mediumNativeView != null) currentNativeView = mediumNativeView;
        else if (id.equals("anBanner") && bannerNativeView != null) currentNativeView = bannerNativeView;
        else if (id.equals("anBannerHome") && bannerHomeNativeView != null) currentNativeView = bannerHomeNativeView;
        else if (id.equals("anWelcome") && welcomeAdNativeView != null) currentNativeView = welcomeAdNativeView;
        else if (id.equals("anExit") && exitAdNativeView != null) currentNativeView = exitAdNativeView;
        else if (id.equals("anPopup") && popupNativeView != null) currentNativeView = popupNativeView;
        else if (id.equals("asnScroll") && scrollNativeViewAsn != null) currentNativeView = scrollNativeViewAsn;
        if (currentNativeView != null) {
            // The view is detached from any earlier screen first, because addView throws for a
            // child that already has a parent.
            if (currentNativeView.getParent() != null)
                ((ViewGroup) currentNativeView.getParent()).removeView(currentNativeView);
            frame.addView(currentNativeView);
            currentNativeView = null;
        }
        placeholder.setVisibility(View.GONE);
    }

    /**
     * Second step of the 300x250 chain after AdMob. It builds an MREC MaxAdView sized 300x250 dp,
     * pauses auto refresh and loads. A load failure or an empty unit id moves on to
     * loadAdColonyBanner300x250. Only asbWelcome and asbExit record the provider.
     */
    public static void loadAppLovinMrec(Activity activity, String adUnitId, String id) {
        if (!id.equals("asbHome") && !id.equals("asbCommon")) {
            if (id.equals("asbWelcome")) {
                welcomeBanner300x250Provider = "APPLOVIN";
            } else if (id.equals("asbExit")) {
                exitBanner300x250Provider = "APPLOVIN";
            }
        }
        if (adUnitId != null && !adUnitId.equals("")) {
            applovinMrec = new MaxAdView(adUnitId, MaxAdFormat.MREC, activity);
            // Both dimensions are converted from dp to px. For example, at density 2 the view's
            // layout params become 600 by 500 px, centred.
            int width = AppLovinSdkUtils.dpToPx(activity, 300);
            int height = AppLovinSdkUtils.dpToPx(activity, 250);
            applovinMrec.setLayoutParams(new FrameLayout.LayoutParams(width, height, Gravity.CENTER));
            applovinMrec.setBackgroundColor(activity.getResources().getColor(android.R.color.transparent));

            // Disable auto refresh after manual loadAd()
            applovinMrec.setExtraParameter("allow_pause_auto_refresh_immediately", "true");
            applovinMrec.stopAutoRefresh();

            applovinMrec.loadAd();
            applovinMrec.setListener(new MaxAdViewAdListener() {
                @Override
                public void onAdExpanded(MaxAd maxAd) {

                }

                // onAdLoaded does nothing, because applovinMrec already refers to the view and
                // showAppLovinMrec attaches it without checking whether it has loaded.
                @Override
                public void onAdLoaded(MaxAd maxAd) {
                }

                @Override
                public void onAdClicked(MaxAd maxAd) {

                }

                @Override
                public void onAdLoadFailed(String s, MaxError maxError) {
                    // Moves to the third step of the 300x250 chain. Unlike the 320x50 chain, there
                    // is no Unity step here.
                    loadAdColonyBanner300x250(activity, MyApp.getPrefString("adcolony_banner_300x250"), id);
                }

                @Override
                public void onAdDisplayed(MaxAd maxAd) {

                }

                @Override
                public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {

                }

                @Override
                public void onAdHidden(MaxAd maxAd) {

                }

                @Override
                public void onAdCollapsed(MaxAd maxAd) {

                }
            });
        } else {
            loadAdColonyBanner300x250(activity, MyApp.getPrefString("adcolony_banner_300x250"), id);
        }
    }

    /**
     * Attaches applovinMrec to frame and sets an AppLovinMrecRevenueListener on it; the
     * placeholder ends GONE. The field is not cleared, so later calls move the same view into each
     * new frame.
     */
    public static void showAppLovinMrec(FrameLayout frame, TextView placeholder) {
        placeholder.setVisibility(View.VISIBLE);
        frame.setVisibility(View.VISIBLE);
        if (frame.getChildCount() > 0) frame.removeAllViews();
        if (applovinMrec != null) {
            if (applovinMrec.getParent() != null)
                ((ViewGroup) applovinMrec.getParent()).removeView(applovinMrec);
            frame.addView(applovinMrec);
            applovinMrec.setRevenueListener(new AppLovinMrecRevenueListener());
        }
        placeholder.setVisibility(View.GONE);
    }

    /**
     * Second step of the reward chain after AdMob. It records APPLOVIN for the three arv types,
     * then loads the shared MaxRewardedAd for adUnitId. With a null or empty unit id, it goes
     * straight to loadUnityReward with the Unity placement from preferences.
     */
    public static void loadAppLovinReward(Activity activity, String adUnitId, String type) {
        if (type.equals("arvCommon")) {
            commonRewardProvider = "APPLOVIN";
        } else if (type.equals("arvRemoveTag")) {
            removeTagRewardProvider = "APPLOVIN";
        } else if (type.equals("arvTemplates")) {
            templatesRewardProvider = "APPLOVIN";
        }
        if (adUnitId != null && !adUnitId.equals("")) {
            // Load an ad
            applovinRewarded = MaxRewardedAd.getInstance(adUnitId, activity);
            applovinRewarded.loadAd();
            if (!applovinRewarded.isReady()) {
                loadUnityReward(activity, MyApp.getPrefString("unity_reward_social"), type);
            }
        } else {
            loadUnityReward(activity, MyApp.getPrefString("unity_reward_social"), type);
        }
    }

    /**
     * Shows the AppLovin rewarded ad only when it is present and ready. Otherwise nothing is shown
     * and callback is not called. The outcome reaches callback in onAdHidden through rewardEarned,
     * as in the AdMob flow.
     */
    public static void showAppLovinRewarded(Activity activity, RewardCallback callback, String id) {

        if (applovinRewarded != null) {
            if (applovinRewarded.isReady()) {
                applovinRewarded.showAd();
                applovinRewarded.setListener(new MaxRewardedAdListener() {
                    @Override
                    public void onRewardedVideoStarted(MaxAd maxAd) {
                        // Starting a video clears any stale flag, so only a reward from this
                        // playback counts.
                        rewardEarned = false;
                    }

                    @Override
                    public void onUserRewarded(MaxAd maxAd, MaxReward maxReward) {
                        rewardEarned = true;
                    }

                    @Override
                    public void onAdHidden(MaxAd maxAd) {
                        // The result is reported only when the ad is hidden, after onUserRewarded
                        // has had its chance to set the flag. The flag is then reset for the next
                        // show.
                        if (rewardEarned) {
                            callback.onPlaybackEnabled();
                        } else {
                            callback.onPlaybackDisabled();
                        }
                        rewardEarned = false;
                    }

                    @Override
                    public void onRewardedVideoCompleted(MaxAd maxAd) {

                    }

                    @Override
                    public void onAdLoaded(MaxAd maxAd) {

                    }

                    @Override
                    public void onAdDisplayed(MaxAd maxAd) {

                    }

                    @Override
                    public void onAdClicked(MaxAd maxAd) {

                    }

                    @Override
                    public void onAdLoadFailed(String s, MaxError maxError) {
                        // A load failure reported to this listener starts the Unity reward load,
                        // with id used as the type.
                        loadUnityReward(activity, MyApp.getPrefString("unity_reward_social"), id);
                    }

                    @Override
                    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {

                    }
                });
            }
        }
    }

    /**
     * Last step of the 320x50 chain, so nothing follows a failure and inMobiBannerLoaded keeps
     * whatever an earlier load left. Long.parseLong throws NumberFormatException when the
     * preference value is not numeric. Only abCommon records the provider.
     */
    public static void loadInMobiBanner(Activity activity, String banner, String id) {
        if (!id.equals("abHome")) {
            if (id.equals("abCommon")) {
                commonBannerProvider = "INMOBI";
            }
        }
        if (banner != null && !banner.equals("")) {
            inMobiBanner = new InMobiBanner(activity, Long.parseLong(banner));
            inMobiBanner.setBannerSize(320, 50);
            // For example, at density 2.75 the 320x50 dp slot becomes 880 by 138 px, since 137.5
            // rounds up. It is centred horizontally.
            int widthInPixels = dpToPx(320, activity);
            int heightInPixels = dpToPx(50, activity);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(widthInPixels, heightInPixels, Gravity.CENTER_HORIZONTAL);
            inMobiBanner.setLayoutParams(layoutParams);
            inMobiBanner.setListener(new BannerAdEventListener() {
                @Override
                public void onAdLoadSucceeded(InMobiBanner loadedBanner, AdMetaInfo adMetaInfo) {
                    super.onAdLoadSucceeded(loadedBanner, adMetaInfo);
                    // Only a successful load is exposed through the Loaded field, and
                    // showInMobiBanner reads only that field.
                    inMobiBannerLoaded = loadedBanner;
                }

                @Override
                public void onAdFetchFailed(InMobiBanner inMobiBanner, InMobiAdRequestStatus inMobiAdRequestStatus) {
                    super.onAdFetchFailed(inMobiBanner, inMobiAdRequestStatus);
                }

                @Override
                public void onAdLoadFailed(InMobiBanner inMobiBanner, InMobiAdRequestStatus inMobiAdRequestStatus) {
                    super.onAdLoadFailed(inMobiBanner, inMobiAdRequestStatus);
                }

                @Override
                public void onAdFetchSuccessful(InMobiBanner inMobiBanner, AdMetaInfo adMetaInfo) {
                    super.onAdFetchSuccessful(inMobiBanner, adMetaInfo);
                }
            });
            inMobiBanner.load();
        }
    }

    /**
     * Last step of the 300x250 chain. The InMobi size requested is 320x250, with auto refresh
     * turned off, and the view is laid out at 320x250 dp; at density 2 that is 640 by 500 px. Only
     * asbWelcome and asbExit record the provider.
     */
    public static void loadInMobiBanner300x250(Activity activity, String banner, String id) {
        if (!id.equals("asbHome") && !id.equals("asbCommon")) {
            if (id.equals("asbWelcome")) {
                welcomeBanner300x250Provider = "INMOBI";
            } else if (id.equals("asbExit")) {
                exitBanner300x250Provider = "INMOBI";
            }
        }
        if (banner != null && !banner.equals("")) {
            inMobiBanner300x250 = new InMobiBanner(activity, Long.parseLong(banner));
            inMobiBanner300x250.setBannerSize(320, 250);
            inMobiBanner300x250.setEnableAutoRefresh(false);
            int widthInPixels = dpToPx(320, activity);
            int heightInPixels = dpToPx(250, activity);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(widthInPixels,
                    heightInPixels, Gravity.CENTER_HORIZONTAL);
            inMobiBanner300x250.setLayoutParams(layoutParams);
            inMobiBanner300x250.setListener(new BannerAdEventListener() {

                @Override
                public void onRewardsUnlocked(InMobiBanner inMobiBanner, Map<Object, Object> map) {
                    super.onRewardsUnlocked(inMobiBanner, map);
                }

                @Override
                public void onUserLeftApplication(InMobiBanner inMobiBanner) {
                    super.onUserLeftApplication(inMobiBanner);
                }

                @Override
                public void onAdLoadSucceeded(InMobiBanner loadedBanner, AdMetaInfo adMetaInfo) {
                    super.onAdLoadSucceeded(loadedBanner, adMetaInfo);
                    // Only a successful load becomes visible to showInMobiBanner300x250.
                    inMobiBanner300x250Loaded = loadedBanner;
                }

                @Override
                public void onAdFetchFailed(InMobiBanner inMobiBanner, InMobiAdRequestStatus inMobiAdRequestStatus) {
                    super.onAdFetchFailed(inMobiBanner, inMobiAdRequestStatus);
                }

                @Override
                public void onAdDisplayed(InMobiBanner inMobiBanner) {
                    super.onAdDisplayed(inMobiBanner);
                }

                @Override
                public void onAdDismissed(InMobiBanner inMobiBanner) {
                    super.onAdDismissed(inMobiBanner);
                }

            });
            inMobiBanner300x250.load();
        }
    }

    /**
     * Rounds dp times the display density to the nearest pixel. For example, 50 dp at density 2.75
     * is 137.5, which Math.round turns into 138.
     */
    public static int dpToPx(int dp, Activity activity) {
        return Math.round(dp * activity.getResources().getDisplayMetrics().density);
    }

    /**
     * Last step of the interstitial chain. The provider is set for aiWelcome, aiCommon and aiExit,
     * and the ad object is stored as soon as it is created, before it has loaded.
     * showInMobiInterstitial therefore checks isReady. A null or empty unit id leaves
     * inMobiInterstitial as it was.
     */
    public static void loadInMobiInterstitial(Activity activity, String adUnitId, String type) {
        if (!type.equals("aiSplash")) {
            if (type.equals("aiWelcome")) {
                welcomeInterstitialProvider = "INMOBI";
            } else if (type.equals("aiCommon")) {
                commonInterstitialProvider = "INMOBI";
            } else if (type.equals("aiExit")) {
                exitInterstitialProvider = "INMOBI";
            }
        }
        if (adUnitId != null && !adUnitId.equals("")) {
            inMobiInterstitial = new InMobiInterstitial(activity, Long.parseLong(adUnitId), new InterstitialAdEventListener() {

                @Override
                public void onRewardsUnlocked(InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {
                }

                @Override
                public void onAdFetchSuccessful(InMobiInterstitial inMobiInterstitial, AdMetaInfo adMetaInfo) {
                    adMetaInfo.getBid();
                }

                @Override
                public void onAdLoadSucceeded(InMobiInterstitial inMobiInterstitial, AdMetaInfo adMetaInfo) {
                    adMetaInfo.getBid();
                }

                @Override
                public void onAdLoadFailed(InMobiInterstitial inMobiInterstitial, InMobiAdRequestStatus inMobiAdRequestStatus) {
                }

                @Override
                public void onAdWillDisplay(InMobiInterstitial inMobiInterstitial) {

                }

                @Override
                public void onAdDisplayed(InMobiInterstitial inMobiInterstitial, AdMetaInfo adMetaInfo) {

                }

                @Override
                public void onAdDisplayFailed(InMobiInterstitial inMobiInterstitial) {

                }

                @Override
                public void onAdDismissed(InMobiInterstitial inMobiInterstitial) {

                }

                @Override
                public void onUserLeftApplication(InMobiInterstitial inMobiInterstitial) {

                }

                @Override
                public void onAdClicked(InMobiInterstitial inMobiInterstitial, Map<Object, Object> info) {
                }
            });
            inMobiInterstitial.load();
        }
    }

    /**
     * Last step of the rewarded chain. Reward handling is not done in this load listener.
     * showInMobiRewardInterstitial installs InMobiRewardInterstitialListener before it shows the ad.
     */
    public static void loadInMobiRewardInterstitial(Activity activity, String adUnitId, String type) {
        if (type.equals("arvCommon")) {
            commonRewardProvider = "INMOBI";
        } else if (type.equals("arvRemoveTag")) {
            removeTagRewardProvider = "INMOBI";
        } else if (type.equals("arvTemplates")) {
            templatesRewardProvider = "INMOBI";
        }
        if (adUnitId != null && !adUnitId.equals("")) {
            // The field refers to the new ad at once. showInMobiRewardInterstitial shows it only
            // once isReady reports true.
            inMobiRewardInterstitial = new InMobiInterstitial(activity, Long.parseLong(adUnitId), new InterstitialAdEventListener() {
                @Override
                public void onAdLoadSucceeded(InMobiInterstitial inMobiInterstitial, AdMetaInfo adMetaInfo) {

                }

                @Override
                public void onAdReceived(InMobiInterstitial inMobiInterstitial) {
                    super.onAdReceived(inMobiInterstitial);
                }

                @Override
                public void onAdDisplayFailed(InMobiInterstitial inMobiInterstitial) {
                    super.onAdDisplayFailed(inMobiInterstitial);
                }

                @Override
                public void onUserLeftApplication(InMobiInterstitial inMobiInterstitial) {
                    super.onUserLeftApplication(inMobiInterstitial);
                }

                @Override
                public void onAdWillDisplay(InMobiInterstitial inMobiInterstitial) {
                    super.onAdWillDisplay(inMobiInterstitial);
                }

                @Override
                public void onAdDisplayed(InMobiInterstitial inMobiInterstitial) {
                    super.onAdDisplayed(inMobiInterstitial);
                }

                @Override
                public void onAdDisplayed(InMobiInterstitial inMobiInterstitial, AdMetaInfo adMetaInfo) {
                    super.onAdDisplayed(inMobiInterstitial, adMetaInfo);
                }

                @Override
                public void onAdDismissed(InMobiInterstitial inMobiInterstitial) {
                    super.onAdDismissed(inMobiInterstitial);
                }

                @Override
                public void onRewardsUnlocked(InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {

                }

                @Override
                public void onAdFetchFailed(InMobiInterstitial inMobiInterstitial, InMobiAdRequestStatus inMobiAdRequestStatus) {
                    super.onAdFetchFailed(inMobiInterstitial, inMobiAdRequestStatus);
                }
            });
            inMobiRewardInterstitial.load();
        }
    }

    /**
     * Last step of the native chain, with no fallback. It records INMOBI for the same eight ids as
     * loadAppLovinNative. Every id shares one inMobiNativeLoaded field, so the most recent
     * successful load is what any InMobi native slot shows.
     */
    public static void loadInMobiNative(Activity activity, String adUnitId, String id) {
        if (id.equals("anWelcome")) {
            welcomeNativeAdProvider = "INMOBI";
        } else if (id.equals("anScroll")) {
            scrollAdProvider = "INMOBI";
        } else if (id.equals("anExit")) {
            exitAdProvider = "INMOBI";
        } else if (id.equals("anMenu")) {
            menuAdProvider = "INMOBI";
        } else if (id.equals("anPopup")) {
            popupAdProvider = "INMOBI";
        } else if (id.equals("asnExit")) {
            exitNativeProvider = "INMOBI";
        } else if (id.equals("asnWelcome")) {
            welcomeNativeProvider = "INMOBI";
        } else if (id.equals("anBanner")) {
            bannerAdProvider = "INMOBI";
        }
        if (adUnitId != null && !adUnitId.equals("")) {
            inMobiNative = new InMobiNative(activity, Long.parseLong(adUnitId), new NativeAdEventListener() {
                @Override
                public void onAdLoadSucceeded(InMobiNative ad, AdMetaInfo adMetaInfo) {
                    super.onAdLoadSucceeded(ad, adMetaInfo);
                    // Only a successful load replaces the shared field. A failed load keeps the
                    // earlier ad, which can then be shown for a different id.
                    inMobiNativeLoaded = ad;
                }

                @Override
                public void onAdLoadFailed(InMobiNative ad, InMobiAdRequestStatus inMobiAdRequestStatus) {
                    super.onAdLoadFailed(ad, inMobiAdRequestStatus);
                }
            });
            inMobiNative.setVideoEventListener(new VideoEventListener() {
                @Override
                public void onAudioStateChanged(InMobiNative inMobiNative, boolean b) {
                    super.onAudioStateChanged(inMobiNative, b);
                }

                @Override
                public void onVideoCompleted(InMobiNative inMobiNative) {
                    super.onVideoCompleted(inMobiNative);
                }

                @Override
                public void onVideoSkipped(InMobiNative inMobiNative) {
                    super.onVideoSkipped(inMobiNative);
                }
            });
            // The listeners are attached before load, so both load results and video events reach
            // them.
            inMobiNative.load();
        }
    }

    /**
     * Fills frame with the shared InMobi native ad, but only when it is loaded and isReady. The
     * compact populate, which hides the media area, is used for anMenu, anSmall, anSmallHome,
     * anSmallScroll, anMedium, anBanner and anBannerHome. anScroll, anPopup and every other id get
     * the full populate with media. The placeholder ends GONE either way.
     */
    public static void showInMobiNative(Activity activity, FrameLayout frame, TextView placeholder, String id) {
        placeholder.setVisibility(View.VISIBLE);
        frame.setVisibility(View.VISIBLE);
        if (frame.getChildCount() > 0) frame.removeAllViews();
        if (inMobiNativeLoaded != null && inMobiNativeLoaded.isReady()) {
            if (id.equals("anMenu")) {
                View imNativeInflate = activity.getLayoutInflater().inflate(R.layout.inmobi_native_ads_layout_small, null);
                populateInMobiCompactNative(activity, imNativeInflate, frame, inMobiNativeLoaded);
            } else if (id.equals("anScroll")) {
                // anScroll has its own scroll layout but uses the full populate, so its media area
                // stays visible.
                View imNativeInflate = activity.getLayoutInflater().inflate(R.layout.inmobi_native_ads_layout_scroll, null);
                populateInMobiNative(activity, imNativeInflate, frame, inMobiNativeLoaded);
            } else if (id.equals("anSmall")) {
                View imNativeInflate = activity.getLayoutInflater().inflate(R.layout.inmobi_native_ads_layout_small, null);
                populateInMobiCompactNative(activity, imNativeInflate, frame, inMobiNativeLoaded);
            } else if (id.equals("anSmallHome")) {
                View imNativeInflate = activity.getLayoutInflater().inflate(R.layout.inmobi_native_ads_layout_small, null);
                populateInMobiCompactNative(activity, imNativeInflate, frame, inMobiNativeLoaded);
            } else if (id.equals("anSmallScroll")) {
                View imNativeInflate = activity.getLayoutInflater().inflate(R.layout.inmobi_native_ads_layout_small, null);
                populateInMobiCompactNative(activity, imNativeInflate, frame, inMobiNativeLoaded);
            } else if (id.equals("anMedium")) {
                View imNativeInflate = activity.getLayoutInflater().inflate(R.layout.inmobi_native_ads_layout_small, null);
                populateInMobiCompactNative(activity, imNativeInflate, frame, inMobiNativeLoaded);
            } else if (id.equals("anPopup")) {
                View imNativeInflate = activity.getLayoutInflater().inflate(R.layout.inmobi_native_ads_layout, null);
                populateInMobiNative(activity, imNativeInflate, frame, inMobiNativeLoaded);
            } else if (id.equals("anBanner")) {
                // Both banner ids use the banner layout with the compact populate, like the small
                // ids.
                View imNativeInflate = activity.getLayoutInflater().inflate(R.layout.inmobi_native_ads_layout_banner, null);
                populateInMobiCompactNative(activity, imNativeInflate, frame, inMobiNativeLoaded);
            } else if (id.equals("anBannerHome")) {
                View imNativeInflate = activity.getLayoutInflater().inflate(R.layout.inmobi_native_ads_layout_banner, null);
                populateInMobiCompactNative(activity, imNativeInflate, frame, inMobiNativeLoaded);
            } else {
                // All asn ids, anWelcome and anExit reach this branch and get the full layout with
                // media.
                View imNativeInflate = activity.getLayoutInflater().inflate(R.layout.inmobi_native_ads_layout, null);
                populateInMobiNative(activity, imNativeInflate, frame, inMobiNativeLoaded);
            }
        }
        placeholder.setVisibility(View.GONE);
    }

    /**
     * Fills the InMobi layout's title, description, call to action and icon, and adds the SDK's
     * primary view to the content frame. The click on the button, icon, title and description is
     * reported through the same call. Picasso loads the icon asynchronously, so the icon may
     * appear after the view is already on screen.
     */
    public static void populateInMobiNative(Activity activity, View view, FrameLayout frame, InMobiNative nativeAd) {
        ImageView ivNativeIcon = view.findViewById(R.id.adIcon);
        TextView tvNativeTitle = view.findViewById(R.id.adTitle);
        TextView tvNativeDescription = view.findViewById(R.id.adDescription);
        Button btnNativeCTA = view.findViewById(R.id.adAction);
        FrameLayout rlNativeContent = view.findViewById(R.id.adContent);
        RatingBar rbNativeRating = view.findViewById(R.id.adRating);
        Picasso.get().load(nativeAd.getAdIconUrl()).into(ivNativeIcon);
        tvNativeTitle.setText(nativeAd.getAdTitle());
        tvNativeDescription.setText(nativeAd.getAdDescription());
        btnNativeCTA.setText(nativeAd.getAdCtaText());
        // The default display's width in pixels is passed as the width the SDK should size the
        // primary view to.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        // The primary view is requested with both the content frame and the outer frame as parents
        // before it is added, so it is laid out to the full screen width.
        View primaryView = nativeAd.getPrimaryViewOfWidth(activity, rlNativeContent, frame, width);
        rlNativeContent.addView(primaryView);
        float rating = nativeAd.getAdRating();
        if (rating != 0)
            rbNativeRating.setRating(rating);
        rbNativeRating.setVisibility(View.GONE);
        btnNativeCTA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nativeAd.reportAdClickAndOpenLandingPage();
            }
        });
        ivNativeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nativeAd.reportAdClickAndOpenLandingPage();
            }
        });
        tvNativeTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nativeAd.reportAdClickAndOpenLandingPage();
            }
        });
        tvNativeDescription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nativeAd.reportAdClickAndOpenLandingPage();
            }
        });
        // A view inflated with a null root normally has no parent, so this removal guards only
        // against a view that is reused.
        if (view.getParent() != null)
            ((ViewGroup) view.getParent()).removeView(view);
        frame.addView(view);
    }

    /**
     * Same population as populateInMobiNative, but the content frame holding the primary view is
     * hidden afterwards. Only text, icon and button remain visible, which suits the small and
     * banner layouts.
     */
    public static void populateInMobiCompactNative(Activity activity, View view, FrameLayout frame, InMobiNative nativeAd) {
        ImageView ivNativeIcon = view.findViewById(R.id.adIcon);
        TextView tvNativeTitle = view.findViewById(R.id.adTitle);
        TextView tvNativeDescription = view.findViewById(R.id.adDescription);
        Button btnNativeCTA = view.findViewById(R.id.adAction);
        FrameLayout rlNativeContent = view.findViewById(R.id.adContent);
        RatingBar rbNativeRating = view.findViewById(R.id.adRating);

        Picasso.get().load(nativeAd.getAdIconUrl()).into(ivNativeIcon);
        tvNativeTitle.setText(nativeAd.getAdTitle());
        tvNativeDescription.setText(nativeAd.getAdDescription());
        btnNativeCTA.setText(nativeAd.getAdCtaText());
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        View primaryView = nativeAd.getPrimaryViewOfWidth(activity, rlNativeContent, frame, width);
        rlNativeContent.addView(primaryView);
        float rating = nativeAd.getAdRating();
        if (rating != 0)
            rbNativeRating.setRating(rating);
        rbNativeRating.setVisibility(View.GONE);
        btnNativeCTA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nativeAd.reportAdClickAndOpenLandingPage();
            }
        });
        ivNativeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nativeAd.reportAdClickAndOpenLandingPage();
            }
        });
        tvNativeTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nativeAd.reportAdClickAndOpenLandingPage();
            }
        });
        tvNativeDescription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nativeAd.reportAdClickAndOpenLandingPage();
            }
        });
        // Hidden after the primary view is added, so the SDK still receives a parent for it while
        // it takes no space in the compact layout.
        rlNativeContent.setVisibility(View.GONE);
        if (view.getParent() != null)
            ((ViewGroup) view.getParent()).removeView(view);
        frame.addView(view);
    }

    /**
     * Attaches inMobiBannerLoaded and replaces its listener with an InMobiBannerListener built
     * from placeholder, INVISIBLE and frame. The placeholder ends INVISIBLE either way, and the
     * loaded field is kept, so later calls move the same view.
     */
    public static void showInMobiBanner(FrameLayout frame, TextView placeholder) {
        placeholder.setVisibility(View.VISIBLE);
        frame.setVisibility(View.VISIBLE);
        if (frame.getChildCount() > 0) frame.removeAllViews();
        if (inMobiBannerLoaded != null) {
            if (inMobiBannerLoaded.getParent() != null)
                ((ViewGroup) inMobiBannerLoaded.getParent()).removeView(inMobiBannerLoaded);
            inMobiBannerLoaded.setListener(new InMobiBannerListener(placeholder, View.INVISIBLE, frame));
            frame.addView(inMobiBannerLoaded);
        }
        placeholder.setVisibility(View.INVISIBLE);
    }

    /**
     * The 300x250 counterpart uses an InMobiBannerErrorListener and GONE in both places. That
     * makes the placeholder stop taking space.
     */
    public static void showInMobiBanner300x250(FrameLayout frame, TextView placeholder) {
        placeholder.setVisibility(View.VISIBLE);
        frame.setVisibility(View.VISIBLE);
        if (frame.getChildCount() > 0) frame.removeAllViews();
        if (inMobiBanner300x250Loaded != null) {
            if (inMobiBanner300x250Loaded.getParent() != null)
                ((ViewGroup) inMobiBanner300x250Loaded.getParent()).removeView(inMobiBanner300x250Loaded);
            inMobiBanner300x250Loaded.setListener(new InMobiBannerErrorListener(placeholder, View.GONE, frame));
            frame.addView(inMobiBanner300x250Loaded);
        }
        placeholder.setVisibility(View.GONE);
    }

    /**
     * Replaces the load listener with one that runs the navigation rule when the ad is dismissed,
     * then shows the ad if it isReady. If it is not ready, or no ad exists, navigation runs at
     * once.
     */
    public static void showInMobiInterstitial(Activity activity, Boolean startNext, Boolean finish, int requestCode, Intent startIntent) {
        if (inMobiInterstitial != null) {
            inMobiInterstitial.setListener(new InterstitialAdEventListener() {
                @Override
                public void onAdDisplayed(InMobiInterstitial inMobiInterstitial) {
                    super.onAdDisplayed(inMobiInterstitial);
                }

                @Override
                public void onAdDisplayFailed(InMobiInterstitial inMobiInterstitial) {
                    super.onAdDisplayFailed(inMobiInterstitial);
                }

                @Override
                public void onAdDismissed(InMobiInterstitial inMobiInterstitial) {
                    super.onAdDismissed(inMobiInterstitial);
                    if (startNext) {
                        if (requestCode != -1) {
                            activity.startActivityForResult(startIntent, requestCode);
                        } else {
                            activity.startActivity(startIntent);
                        }
                        if (finish) activity.finish();
                    } else {
                        activity.finish();
                    }
                }

                @Override
                public void onAdFetchFailed(InMobiInterstitial inMobiInterstitial, InMobiAdRequestStatus inMobiAdRequestStatus) {
                    super.onAdFetchFailed(inMobiInterstitial, inMobiAdRequestStatus);
                }

                @Override
                public void onAdDisplayed(InMobiInterstitial inMobiInterstitial, AdMetaInfo adMetaInfo) {
                    super.onAdDisplayed(inMobiInterstitial, adMetaInfo);
                }
            });
            // The navigation listener is set before show, so it is already in place when the user
            // closes the ad.
            if (inMobiInterstitial.isReady()) {
                inMobiInterstitial.show();
            } else {
                if (startNext) {
                    if (requestCode != -1) {
                        activity.startActivityForResult(startIntent, requestCode);
                    } else {
                        activity.startActivity(startIntent);
                    }
                    if (finish) activity.finish();
                } else {
                    activity.finish();
                }
            }
        } else {
            if (startNext) {
                if (requestCode != -1) {
                    activity.startActivityForResult(startIntent, requestCode);
                } else {
                    activity.startActivity(startIntent);
                }
                if (finish) activity.finish();
            } else {
                activity.finish();
            }
        }
    }

    /**
     * Installs InMobiRewardInterstitialListener with callback, then shows only when the ad
     * isReady. With no ad, or one that is not ready, nothing is shown and callback is never
     * called.
     */
    public static void showInMobiRewardInterstitial(RewardCallback callback) {
        if (inMobiRewardInterstitial != null) {
            inMobiRewardInterstitial.setListener(new InMobiRewardInterstitialListener(callback));
            if (inMobiRewardInterstitial.isReady()) {
                inMobiRewardInterstitial.show();
            }
        }
    }

    /**
     * Third step of the interstitial chain, after AppLovin. It records UNITY for aiWelcome,
     * aiCommon and aiExit. A successful load stores nothing here, because showUnityInterstitial
     * shows by placement id read again from preferences. Only a failure, or an empty id, moves on
     * to loadAdColonyInterstitial.
     */
    public static void loadUnityInterstitial(Activity activity, String placementID, String type) {
        if (!type.equals("aiSplash")) {
            if (type.equals("aiWelcome")) {
                welcomeInterstitialProvider = "UNITY";
            } else if (type.equals("aiCommon")) {
                commonInterstitialProvider = "UNITY";
            } else if (type.equals("aiExit")) {
                exitInterstitialProvider = "UNITY";
            }
        }
        if (placementID != null && !placementID.equals("")) {
            // Load an ad
            UnityAds.load(placementID, new IUnityAdsLoadListener() {
                @Override
                public void onUnityAdsAdLoaded(String placementId) {

                }

                @Override
                public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                    // On failure the chain moves on, and loadAdColonyInterstitial overwrites the
                    // provider field with ADCOLONY.
                    loadAdColonyInterstitial(activity, MyApp.getPrefString("adcolony_interstitial"), type);
                }
            });
        } else {
            loadAdColonyInterstitial(activity, MyApp.getPrefString("adcolony_interstitial"), type);
        }
    }

    /**
     * Shows the Unity placement and runs the navigation rule on a show failure or on completion.
     * With a null or empty placement id, navigation runs immediately. The completion state is not
     * checked, so a skipped ad navigates the same way as a finished one.
     */
    public static void showUnityInterstitial(Activity activity, String placementID, boolean startNext, boolean finish, int requestCode, Intent startIntent) {
        if (placementID != null && !placementID.equals("")) {
            UnityAdsImplementation.show(activity, placementID, new UnityAdsShowOptions(), new IUnityAdsShowListener() {
                @Override
                public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                    // Show failures navigate too, so an unloaded placement does not trap the user.
                    if (startNext) {
                        if (requestCode != -1) {
                            activity.startActivityForResult(startIntent, requestCode);
                        } else {
                            activity.startActivity(startIntent);
                        }
                        if (finish) activity.finish();
                    } else {
                        activity.finish();
                    }
                }

                @Override
                public void onUnityAdsShowStart(String placementId) {

                }

                @Override
                public void onUnityAdsShowClick(String placementId) {

                }

                @Override
                public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                    if (startNext) {
                        if (requestCode != -1) {
                            activity.startActivityForResult(startIntent, requestCode);
                        } else {
                            activity.startActivity(startIntent);
                        }
                        if (finish) activity.finish();
                    } else {
                        activity.finish();
                    }
                }
            });
        } else {
            if (startNext) {
                if (requestCode != -1) {
                    activity.startActivityForResult(startIntent, requestCode);
                } else {
                    activity.startActivity(startIntent);
                }
                if (finish) activity.finish();
            } else {
                activity.finish();
            }
        }
    }

    /**
     * Third step of the 320x50 chain. unityBanner is assigned before the load result, so
     * showUnityBanner attaches it even while it is loading. A load failure, or an empty id, moves
     * on to loadAdColonyBanner. Only abCommon records the provider.
     */
    public static void loadUnityBanner(Activity activity, String bannerId, String id) {
        if (!id.equals("abHome")) {
            if (id.equals("abCommon")) {
                commonBannerProvider = "UNITY";
            }
        }
        if (bannerId != null && !bannerId.equals("")) {
            unityBanner = new BannerView(activity, bannerId, new UnityBannerSize(320, 50));
            // Set up the listener for banner load events:
            unityBanner.setListener(new BannerView.IListener() {
                @Override
                public void onBannerLoaded(BannerView bannerAdView) {
                }

                @Override
                public void onBannerClick(BannerView bannerAdView) {
                }

                @Override
                public void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo) {
                    loadAdColonyBanner(activity, MyApp.getPrefString("adcolony_banner"), id);
                }

                @Override
                public void onBannerLeftApplication(BannerView bannerView) {
                }
            });
            // Centred WRAP_CONTENT params are set before load, so the view is ready to be placed
            // in a FrameLayout slot.
            unityBanner.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            unityBanner.load();
        } else {
            loadAdColonyBanner(activity, MyApp.getPrefString("adcolony_banner"), id);
        }
    }

    public static void showUnityBanner(FrameLayout frame, TextView placeholder) {
        placeholder.setVisibility(View.VISIBLE);
        frame.setVisibility(View.VISIBLE);
        if (frame.getChildCount() > 0) frame.removeAllViews();
        if (unityBanner != null) {
            if (unityBanner.getParent() != null)
                ((ViewGroup) unityBanner.getParent()).removeView(unityBanner);
            frame.addView(unityBanner);
            // The listener is replaced after the view is attached. The load listener's move to
            // AdColony no longer runs for this view.
            unityBanner.setListener(new UnityBannerListener(placeholder, View.INVISIBLE, frame));
        }
        placeholder.setVisibility(View.INVISIBLE);
    }

    /**
     * Third step of the reward chain, after AppLovin. It records UNITY for the three arv types. A
     * successful load stores nothing here, because showUnityReward shows by placement id from
     * preferences. A failure, or an empty id, moves on to loadAdColonyReward.
     */
    public static void loadUnityReward(Activity activity, String placementId, String type) {
        if (type.equals("arvCommon")) {
            commonRewardProvider = "UNITY";
        } else if (type.equals("arvRemoveTag")) {
            removeTagRewardProvider = "UNITY";
        } else if (type.equals("arvTemplates")) {
            templatesRewardProvider = "UNITY";
        }
        if (placementId != null && !placementId.equals("")) {
            // Load an ad
            UnityAds.load(placementId, new IUnityAdsLoadListener() {
                @Override
                public void onUnityAdsAdLoaded(String placementId) {

                }

                @Override
                public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                    loadAdColonyReward(activity, MyApp.getPrefString("adcolony_reward"), type);
                }
            });

        } else {
            loadAdColonyReward(activity, MyApp.getPrefString("adcolony_reward"), type);
        }
    }

    /**
     * Reads the unity_reward_social placement from preferences and shows it with
     * UnityRewardShowListener, which receives callback. An empty or missing id shows nothing and
     * never calls callback.
     */
    public static void showUnityReward(Activity activity, RewardCallback callback) {
        String placementId = MyApp.getPrefString("unity_reward_social");
        if (placementId != null && !placementId.equals("")) {
            UnityAds.show(activity, placementId, new UnityAdsShowOptions(), new UnityRewardShowListener(callback));
        }
    }

    /**
     * Returns true only when an active network exists and reports isConnected. No active network
     * returns false. The slot-level show methods use this to skip ads entirely when offline.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * Entry point of the interstitial chain. Success stores the ad in the slot for type; failure
     * sets that slot to null and, except for aiPlus, starts loadAppLovinInterstitial. This method
     * never sets a provider field. The show methods have already reset it to ADMOB before calling
     * here, so a successful AdMob load keeps ADMOB. With an empty unit id, aiPlus loads nothing.
     */
    public static void loadAdMobInterstitial(Activity activity, String unitId, String type) {
        if (unitId != null && !unitId.equals("")) {
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(activity, unitId, adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    super.onAdLoaded(interstitialAd);
                    if (type.equals("aiSplash")) {
                        splashInterstitial = interstitialAd;
                    } else if (type.equals("aiWelcome")) {
                        welcomeInterstitial = interstitialAd;
                    } else if (type.equals("aiCommon")) {
                        commonInterstitial = interstitialAd;
                    } else if (type.equals("aiExit")) {
                        exitInterstitial = interstitialAd;
                    } else if (type.equals("aiLogin")) {
                        loginInterstitial = interstitialAd;
                    } else if (type.equals("aiPlus")) {
                        plusInterstitial = interstitialAd;
                    }
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    // The slot is cleared on failure, so showAdMobInterstitial does not show an ad
                    // from an earlier load.
                    if (type.equals("aiSplash")) {
                        splashInterstitial = null;
                    } else if (type.equals("aiWelcome")) {
                        welcomeInterstitial = null;
                    } else if (type.equals("aiCommon")) {
                        commonInterstitial = null;
                    } else if (type.equals("aiExit")) {
                        exitInterstitial = null;
                    } else if (type.equals("aiLogin")) {
                        loginInterstitial = null;
                    } else if (type.equals("aiPlus")) {
                        plusInterstitial = null;
                    }
                    // aiPlus stops at AdMob; every other type continues down the chain.
                    if (!type.equals("aiPlus"))
                        loadAppLovinInterstitial(activity, MyApp.getPrefString("applovin_interstitial"), type);
                }
            });
        } else if (!type.equals("aiPlus"))
            loadAppLovinInterstitial(activity, MyApp.getPrefString("applovin_interstitial"), type);
    }

    /**
     * Entry point of the native chain. The video options make video creatives start muted.
     * NativeAdListener, created with id, receives a loaded ad. A failure, or an empty unit id,
     * moves on to loadAppLovinNative.
     */
    public static void loadAdMobNative(Activity activity, String unitId, String id) {
        if (unitId != null && !unitId.equals("")) {
            VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
            AdLoader adLoader = new AdLoader.Builder(activity, unitId)
                    .forNativeAd(new NativeAdListener(id))
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError adError) {
                            loadAppLovinNative(activity, MyApp.getPrefString("applovin_native"), id);
                        }
                    })
                    .withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions).build())
                    .build();
            // A fresh default AdRequest is sent each time, and the builder registers its listeners
            // before this call.
            adLoader.loadAd(new AdRequest.Builder().build());
        } else {
            loadAppLovinNative(activity, MyApp.getPrefString("applovin_native"), id);
        }
    }

    /**
     * Entry point of the reward chain. A loaded ad goes into the slot for type, and any unknown
     * type goes into commonRewarded. A failure, or an empty unit id, moves on to
     * loadAppLovinReward. No provider field is set here, so the ADMOB value reset by
     * showPremiumDialog remains.
     */
    public static void loadAdMobReward(Activity activity, String unitId, String type) {
        if (unitId != null && !unitId.equals("")) {
            AdRequest adRequest = new AdRequest.Builder().build();
            RewardedAd.load(activity, unitId, adRequest, new RewardedAdLoadCallback() {
                @Override
                public void onAdLoaded(RewardedAd rewardedAd) {
                    loadedRewarded = rewardedAd;
                    if (type.equals("arvCommon")) {
                        commonRewarded = loadedRewarded;
                    } else if (type.equals("arvTemplates")) {
                        templatesRewarded = loadedRewarded;
                    } else if (type.equals("arvRemoveTag")) {
                        removeTagRewarded = loadedRewarded;
                    } else {
                        commonRewarded = rewardedAd;
                    }
                    // loadedRewarded is only a temporary, and it is cleared as soon as the ad has
                    // been copied into its slot.
                    loadedRewarded = null;
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    loadAppLovinReward(activity, MyApp.getPrefString("applovin_reward"), type);
                }
            });
        } else {
            loadAppLovinReward(activity, MyApp.getPrefString("applovin_reward"), type);
        }
    }

    /**
     * Stores a rewarded interstitial by its ari type, with unknown types going into the common
     * slot. There is no next network: a failure only clears the temporary, and the slots keep what
     * they had.
     */
    public static void loadAdMobRewardedInterstitial(Activity activity, String unitId, String type) {
        if (unitId != null && !unitId.equals("")) {
            AdRequest adRequest = new AdRequest.Builder().build();
            RewardedInterstitialAd.load(activity, unitId, adRequest, new RewardedInterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(RewardedInterstitialAd rewardedInterstitialAd) {
                    loadedRewardedInterstitial = rewardedInterstitialAd;
                    if (type.equals("ariCommon")) {
                        commonRewardedInterstitial = loadedRewardedInterstitial;
                    } else if (type.equals("ariTemplates")) {
                        templatesRewardedInterstitial = loadedRewardedInterstitial;
                    } else if (type.equals("ariRemoveTag")) {
                        removeTagRewardedInterstitial = loadedRewardedInterstitial;
                    } else {
                        commonRewardedInterstitial = loadedRewardedInterstitial;
                    }
                    loadedRewardedInterstitial = null;
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    loadedRewardedInterstitial = null;
                }
            });
        }
    }

    /**
     * Offers a rewarded video in a modal dialog. Close dismisses without calling callback. No
     * thanks reports onPlaybackDisabled. Watch video shows the rewarded ad for type from its
     * provider and then dismisses. Types
     * other than arvCommon, arvRemoveTag and arvTemplates only dismiss.
     */
    public static void showPremiumDialog(Activity activity, RewardCallback callback, String message, String type) {
        // Dialog setup. Touches outside the dialog are ignored, and the title bar is removed
        // before setContentView, because requestWindowFeature must run before content is added.
        Dialog dialog = new Dialog(activity, R.style.DialogFragment);
        dialog.setCanceledOnTouchOutside(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.premium_template_layout);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        TextView tvText = (TextView) dialog.findViewById(R.id.text_premium);
        TextView tvHeader = (TextView) dialog.findViewById(R.id.header_premium);
        TextView tvNoThanks = (TextView) dialog.findViewById(R.id.tv_no_thanks);
        tvHeader.setText(activity.getResources().getString(R.string.premium_templates));
        tvText.setText(message);
        ImageView ivClose = (ImageView) dialog.findViewById(R.id.ic_close);
        RelativeLayout watchVideo = (RelativeLayout) dialog.findViewById(R.id.watchVideo);
        // Close only dismisses the dialog. callback is not called, so the caller receives neither
        // outcome.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // No thanks reports onPlaybackDisabled straight away, without showing any ad.
        tvNoThanks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                callback.onPlaybackDisabled();
            }
        });
        watchVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Show the rewarded ad from whichever network loaded it, then queue the next AdMob load
                if (type.equals("arvCommon")) {
                    // The provider value decides which network's show method runs. AdMob and
                    // AppLovin get type as the slot id, and Unity, AdColony and InMobi show
                    // whatever single ad they hold.
                    if (commonRewardProvider.equals("ADMOB")) {
                        showAdMobRewarded(activity, callback, type);
                    } else if (commonRewardProvider.equals("APPLOVIN")) {
                        showAppLovinRewarded(activity, callback, type);
                    } else if (commonRewardProvider.equals("UNITY")) {
                        showUnityReward(activity, callback);
                    } else if (commonRewardProvider.equals("ADCOLONY")) {
                        showAdColonyReward(callback);
                    } else if (commonRewardProvider.equals("INMOBI")) {
                        showInMobiRewardInterstitial(callback);
                    }
                    // The reset and reload run as soon as the show call returns, while the ad may
                    // still be on screen. The AdMob show has already copied its ad into
                    // currentRewarded by then.
                    commonRewardProvider = "ADMOB";
                    loadAdMobReward(activity, MyApp.getPrefString("reward_common"), type);
                } else if (type.equals("arvRemoveTag")) {
                    if (removeTagRewardProvider.equals("ADMOB")) {
                        showAdMobRewarded(activity, callback, type);
                    } else if (removeTagRewardProvider.equals("APPLOVIN")) {
                        showAppLovinRewarded(activity, callback, type);
                    } else if (removeTagRewardProvider.equals("UNITY")) {
                        showUnityReward(activity, callback);
                    } else if (removeTagRewardProvider.equals("ADCOLONY")) {
                        showAdColonyReward(callback);
                    } else if (removeTagRewardProvider.equals("INMOBI")) {
                        showInMobiRewardInterstitial(callback);
                    }
                    removeTagRewardProvider = "ADMOB";
                    loadAdMobReward(activity, MyApp.getPrefString("reward_remove_tag"), type);
                } else if (type.equals("arvTemplates")) {
                    if (templatesRewardProvider.equals("ADMOB")) {
                        showAdMobRewarded(activity, callback, type);
                    } else if (templatesRewardProvider.equals("APPLOVIN")) {
                        showAppLovinRewarded(activity, callback, type);
                    } else if (templatesRewardProvider.equals("UNITY")) {
                        showUnityReward(activity, callback);
                    } else if (templatesRewardProvider.equals("ADCOLONY")) {
                        showAdColonyReward(callback);
                    } else if (templatesRewardProvider.equals("INMOBI")) {
                        showInMobiRewardInterstitial(callback);
                    }
                    templatesRewardProvider = "ADMOB";
                    loadAdMobReward(activity, MyApp.getPrefString("reward_templates"), type);
                }
                // The dialog is dismissed in every Watch video case, including types that match
                // none of the three branches.
                dialog.dismiss();
            }
        });
        // With cancel disabled, back and outside touches cannot close the dialog. Close, No thanks
        // and Watch video are then the only ways out.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // Showing a dialog for an activity that is finishing can fail because its window is going
        // away, so the show is skipped in that case.
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Shows the common banner slot from whichever network last loaded it, then starts the next
     * load at AdMob. ADMOB_BANNER and any unrecognised AdConfig.banner take the same 320x50 path.
     * ADMOB_NATIVE uses the native banner slot, which only AdMob, AppLovin and InMobi fill.
     * slot.layout must be a FrameLayout or the casts throw ClassCastException.
     */
    public static void showCommonBanner(AdModel slot) {
        // slot.layout is a ViewGroup but is cast to FrameLayout for every network's show method.
        ViewGroup container = slot.layout;
        TextView placeholder = slot.tv_placeholder;
        // Offline, only the placeholder is hidden. The container's visibility is left unchanged,
        // no ad is shown, and no load is started.
        if (isNetworkAvailable(slot.activity)) {
            if (AdConfig.banner.equals("ADMOB_BANNER")) {
                container.setVisibility(View.VISIBLE);
                if (commonBannerProvider.equals("ADMOB")) {
                    showAdMobBanner((FrameLayout) container, placeholder, "abCommon");
                } else if (commonBannerProvider.equals("APPLOVIN")) {
                    showAppLovinBanner((FrameLayout) container, placeholder);
                } else if (commonBannerProvider.equals("UNITY")) {
                    showUnityBanner((FrameLayout) container, placeholder);
                } else if (commonBannerProvider.equals("ADCOLONY")) {
                    showAdColonyBanner((FrameLayout) container, placeholder);
                } else if (commonBannerProvider.equals("INMOBI")) {
                    showInMobiBanner((FrameLayout) container, placeholder);
                } else {
                    placeholder.setVisibility(View.GONE);
                }
                // The provider is reset before the reload, so the next show assumes AdMob unless
                // the chain moves past it again.
                commonBannerProvider = "ADMOB";
                loadAdMobBanner(slot.activity, MyApp.getPrefString("banner"), "abCommon");
            } else if (AdConfig.banner.equals("ADMOB_NATIVE")) {
                // The native banner path has no Unity or AdColony case, because the native chain
                // has no such steps. Any other provider value hides the placeholder.
                if (bannerAdProvider.equals("ADMOB")) {
                    showAdMobNative(slot.activity, (FrameLayout) container, placeholder, "anBanner");
                } else if (bannerAdProvider.equals("APPLOVIN")) {
                    showAppLovinNative((FrameLayout) container, placeholder, "anBanner");
                } else if (bannerAdProvider.equals("INMOBI")) {
                    showInMobiNative(slot.activity, (FrameLayout) container, placeholder, "anBanner");
                } else {
                    placeholder.setVisibility(View.GONE);
                }
                // The next load for this slot starts at AdMob with the native_banner unit from
                // preferences.
                bannerAdProvider = "ADMOB";
                loadAdMobNative(slot.activity, MyApp.getPrefString("native_banner"), "anBanner");
            } else {
                // This branch is the same as ADMOB_BANNER, so any unrecognised configuration value
                // still shows the 320x50 slot.
                container.setVisibility(View.VISIBLE);
                if (commonBannerProvider.equals("ADMOB")) {
                    showAdMobBanner((FrameLayout) container, placeholder, "abCommon");
                } else if (commonBannerProvider.equals("APPLOVIN")) {
                    showAppLovinBanner((FrameLayout) container, placeholder);
                } else if (commonBannerProvider.equals("UNITY")) {
                    showUnityBanner((FrameLayout) container, placeholder);
                } else if (commonBannerProvider.equals("ADCOLONY")) {
                    showAdColonyBanner((FrameLayout) container, placeholder);
                } else if (commonBannerProvider.equals("INMOBI")) {
                    showInMobiBanner((FrameLayout) container, placeholder);
                } else {
                    placeholder.setVisibility(View.GONE);
                }
                commonBannerProvider = "ADMOB";
                loadAdMobBanner(slot.activity, MyApp.getPrefString("banner"), "abCommon");
            }
        } else {
            placeholder.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the welcome slot from the network that last loaded it, then starts the next AdMob
     * load. ADMOB_BANNER_300X250 and any unrecognised value take the 300x250 path; ADMOB_NATIVE
     * takes the native path. Offline, only the placeholder is hidden.
     */
    public static void showWelcomeBanner(AdModel slot) {
        ViewGroup container = slot.layout;
        TextView placeholder = slot.tv_placeholder;
        if (isNetworkAvailable(slot.activity)) {
            // On the 300x250 path there is no else, so a provider value matching none of the four
            // leaves the placeholder as it was.
            if (AdConfig.squareAdsWelcome.equals("ADMOB_BANNER_300X250")) {
                container.setVisibility(View.VISIBLE);
                if (welcomeBanner300x250Provider.equals("ADMOB")) {
                    showAdMobBanner300x250((FrameLayout) container, placeholder, "asbWelcome");
                } else if (welcomeBanner300x250Provider.equals("APPLOVIN")) {
                    showAppLovinMrec((FrameLayout) container, placeholder);
                } else if (welcomeBanner300x250Provider.equals("ADCOLONY")) {
                    showAdColonyBanner300x250((FrameLayout) container, placeholder);
                } else if (welcomeBanner300x250Provider.equals("INMOBI")) {
                    showInMobiBanner300x250((FrameLayout) container, placeholder);
                }
                welcomeBanner300x250Provider = "ADMOB";
                loadAdMobBanner300x250(slot.activity, MyApp.getPrefString("banner_300x250_welcome"), "asbWelcome");
            } else if (AdConfig.squareAdsWelcome.equals("ADMOB_NATIVE")) {
                // The native path makes the container visible, unlike the native path of
                // showCommonBanner.
                container.setVisibility(View.VISIBLE);
                if (welcomeNativeProvider.equals("ADMOB")) {
                    showAdMobNative(slot.activity, (FrameLayout) container, placeholder, "asnWelcome");
                } else if (welcomeNativeProvider.equals("APPLOVIN")) {
                    showAppLovinNative((FrameLayout) container, placeholder, "asnWelcome");
                    // The AppLovin branch also starts an AppLovin native load directly, in
                    // addition to the AdMob load that begins the chain below. Two loads for
                    // asnWelcome can then be running at once.
                    loadAppLovinNative(slot.activity, MyApp.getPrefString("applovin_native"), "asnWelcome");
                } else if (welcomeNativeProvider.equals("INMOBI")) {
                    showInMobiNative(slot.activity, (FrameLayout) container, placeholder, "asnWelcome");
                } else {
                    placeholder.setVisibility(View.GONE);
                }
                // The provider reset and AdMob reload follow every branch, including the one that
                // hid the placeholder.
                welcomeNativeProvider = "ADMOB";
                loadAdMobNative(slot.activity, MyApp.getPrefString("native_welcome"), "asnWelcome");
            } else {
                // This branch is the same as the ADMOB_BANNER_300X250 path, so unknown
                // configuration values still use the 300x250 slot.
                container.setVisibility(View.VISIBLE);
                if (welcomeBanner300x250Provider.equals("ADMOB")) {
                    showAdMobBanner300x250((FrameLayout) container, placeholder, "asbWelcome");
                } else if (welcomeBanner300x250Provider.equals("APPLOVIN")) {
                    showAppLovinMrec((FrameLayout) container, placeholder);
                } else if (welcomeBanner300x250Provider.equals("ADCOLONY")) {
                    showAdColonyBanner300x250((FrameLayout) container, placeholder);
                } else if (welcomeBanner300x250Provider.equals("INMOBI")) {
                    showInMobiBanner300x250((FrameLayout) container, placeholder);
                }
                welcomeBanner300x250Provider = "ADMOB";
                loadAdMobBanner300x250(slot.activity, MyApp.getPrefString("banner_300x250_welcome"), "asbWelcome");
            }
        } else {
            placeholder.setVisibility(View.GONE);
        }
    }

    /**
     * Online, this dispatches to the show method for commonInterstitialProvider, which carries out
     * the navigation, then resets the provider and starts a new AdMob load for aiCommon. Offline,
     * the navigation rule runs directly and nothing is loaded.
     */
    public static void showCommonInterstitial(Activity activity, Boolean startNext, Boolean finish, int requestCode, Intent startIntent) {
        if (isNetworkAvailable(activity)) {
            if (commonInterstitialProvider.equals("ADMOB")) {
                showAdMobInterstitial(activity, startNext, finish, requestCode, startIntent, "aiCommon");
            } else if (commonInterstitialProvider.equals("APPLOVIN")) {
                showAppLovinInterstitial(activity, startNext, finish, requestCode, startIntent);
            } else if (commonInterstitialProvider.equals("UNITY")) {
                showUnityInterstitial(activity, MyApp.getPrefString("unity_interstitial"), startNext, finish, requestCode, startIntent);
            } else if (commonInterstitialProvider.equals("ADCOLONY")) {
                showAdColonyInterstitial(activity, startNext, finish, requestCode, startIntent);
            } else if (commonInterstitialProvider.equals("INMOBI")) {
                showInMobiInterstitial(activity, startNext, finish, requestCode, startIntent);
            }
            // The reset and reload run immediately after dispatch, while the chosen ad may still
            // be on screen. Each show method has already captured the ad it needs.
            commonInterstitialProvider = "ADMOB";
            loadAdMobInterstitial(activity, MyApp.getPrefString("interstitial"), "aiCommon");
        } else if (startNext) {
            if (requestCode != -1) {
                activity.startActivityForResult(startIntent, requestCode);
            } else {
                activity.startActivity(startIntent);
            }
            if (finish) activity.finish();
        } else {
            activity.finish();
        }
    }

    /**
     * Same flow as showCommonInterstitial for the welcome slot, reloading with the
     * interstitial_welcome unit id from preferences.
     */
    public static void showWelcomeInterstitial(Activity activity, Boolean startNext, Boolean finish, int requestCode, Intent startIntent) {
        if (isNetworkAvailable(activity)) {
            if (welcomeInterstitialProvider.equals("ADMOB")) {
                showAdMobInterstitial(activity, startNext, finish, requestCode, startIntent, "aiWelcome");
            } else if (welcomeInterstitialProvider.equals("APPLOVIN")) {
                showAppLovinInterstitial(activity, startNext, finish, requestCode, startIntent);
            } else if (welcomeInterstitialProvider.equals("UNITY")) {
                showUnityInterstitial(activity, MyApp.getPrefString("unity_interstitial"), startNext, finish, requestCode, startIntent);
            } else if (welcomeInterstitialProvider.equals("ADCOLONY")) {
                showAdColonyInterstitial(activity, startNext, finish, requestCode, startIntent);
            } else if (welcomeInterstitialProvider.equals("INMOBI")) {
                showInMobiInterstitial(activity, startNext, finish, requestCode, startIntent);
            }
            welcomeInterstitialProvider = "ADMOB";
            loadAdMobInterstitial(activity, MyApp.getPrefString("interstitial_welcome"), "aiWelcome");
        } else if (startNext) {
            if (requestCode != -1) {
                activity.startActivityForResult(startIntent, requestCode);
            } else {
                activity.startActivity(startIntent);
            }
            if (finish) activity.finish();
        } else {
            activity.finish();
        }
    }

    /**
     * Entry point of the 320x50 chain. It builds an AdView, loads it, and copies it into the slot
     * for id straight away. A failure, or an empty unit id, moves on to loadAppLovinBanner. No
     * provider is set, so the ADMOB value reset by the show method remains.
     */
    public static void loadAdMobBanner(Activity activity, String unitId, String id) {
        if (unitId != null && !unitId.equals("")) {
            loadingBanner = new AdView(activity);
            loadingBanner.setAdUnitId(unitId);
            AdRequest adRequest = new AdRequest.Builder().build();
            Display display = activity.getWindowManager().getDefaultDisplay();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            display.getMetrics(displayMetrics);
            // The adaptive width is the screen width in dp. For example, 1080 px at density 2.75
            // is 392.7, which the int cast truncates to 392.
            AdSize adaptiveSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity,
                    (int) (displayMetrics.widthPixels / displayMetrics.density));
            // ab90 uses AdSize.LARGE_BANNER, a fixed 320x100 size, instead of the adaptive size.
            if (id.equals("ab90")) {
                loadingBanner.setAdSize(AdSize.LARGE_BANNER);
            } else {
                loadingBanner.setAdSize(adaptiveSize);
            }
            loadingBanner.loadAd(adRequest);
            if (loadingBanner != null) {
                // The slot is assigned before the load result, so showAdMobBanner can attach an
                // AdView that is still loading, or one whose load failed.
                if (id.equals("abHome")) {
                    homeBanner = loadingBanner;
                } else if (id.equals("abCommon")) {
                    commonBanner = loadingBanner;
                } else if (id.equals("ab90")) {
                    ab90Banner = loadingBanner;
                }
                // The listener is set after loadAd, and it starts the AppLovin step only when this
                // AdView reports a load failure.
                loadingBanner.setAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        loadAppLovinBanner(activity, MyApp.getPrefString("applovin_banner"), id);
                    }
                });
            }
        } else {
            loadAppLovinBanner(activity, MyApp.getPrefString("applovin_banner"), id);
        }
    }

    /**
     * Entry point of the 300x250 chain, using AdSize.MEDIUM_RECTANGLE, which is 300x250. The
     * AdView goes into the slot for id straight away. A failure, or an empty unit id, moves on to
     * loadAppLovinMrec.
     */
    public static void loadAdMobBanner300x250(Activity activity, String unitId, String id) {
        if (unitId != null && !unitId.equals("")) {
            loadingBanner300x250 = new AdView(activity);
            loadingBanner300x250.setAdUnitId(unitId);
            AdRequest adRequest = new AdRequest.Builder().build();
            loadingBanner300x250.setAdSize(AdSize.MEDIUM_RECTANGLE);
            loadingBanner300x250.loadAd(adRequest);
            if (loadingBanner300x250 != null) {
                // The failure listener passes id on, so only asbWelcome and asbExit record the
                // later provider.
                loadingBanner300x250.setAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        loadAppLovinMrec(activity, MyApp.getPrefString("applovin_banner_300x250"), id);
                    }
                });
                // Slots are filled before the load completes, the same as in loadAdMobBanner.
                if (id.equals("asbHome")) {
                    homeBanner300x250 = loadingBanner300x250;
                } else if (id.equals("asbWelcome")) {
                    welcomeBanner300x250 = loadingBanner300x250;
                } else if (id.equals("asbExit")) {
                    exitBanner300x250 = loadingBanner300x250;
                } else if (id.equals("asbCommon")) {
                    commonBanner300x250 = loadingBanner300x250;
                } else if (id.equals("asbScroll")) {
                    scrollBanner300x250 = loadingBanner300x250;
                }
            }
        } else {
            loadAppLovinMrec(activity, MyApp.getPrefString("applovin_banner_300x250"), id);
        }
    }

    /**
     * Registers media, headline, body, call-to-action and icon views, fills them, and attaches the
     * ad last with setNativeAd, once every asset view is in place. A missing body or call to
     * action is made INVISIBLE and keeps its space, while a missing icon is GONE. The layout must
     * provide all five ids with the cast types.
     */
    public static void bindNativeAdWithMedia(NativeAd nativeAd, NativeAdView adView) {
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        // The media content is given to the MediaView before setNativeAd, so image or video is in
        // place when the ad is attached.
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        // setNativeAd runs after every asset view is registered and filled, so the SDK sees the
        // final views.
        adView.setNativeAd(nativeAd);
        // The video controller comes from the same media content. The lifecycle callback is
        // registered only when that content has video.
        VideoController videoController = nativeAd.getMediaContent().getVideoController();
        if (videoController.hasVideoContent()) {
            videoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                    super.onVideoEnd();
                }
            });
        }
    }

    /**
     * Same as bindNativeAdWithMedia without any media view. It suits the small layout, which the
     * anMenu, small and anMedium ids use.
     */
    public static void bindNativeAd(NativeAd nativeAd, NativeAdView adView) {
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        adView.setNativeAd(nativeAd);
    }

    /**
     * Registers all four asset views but fills only the headline and icon. The body and
     * call-to-action views keep whatever the banner layout defines, and the ad is attached last.
     */
    public static void bindNativeAdIcon(NativeAd nativeAd, NativeAdView adView) {
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        adView.setNativeAd(nativeAd);
    }
}
