/*
 * Stores each loaded AdMob native ad in the AdManager static slot named by the placement fixed at
 * construction. The placement is matched with equals down a fixed chain. A new ad overwrites
 * whatever the slot held, and a placement that matches nothing drops the ad.
 */
package app.ads;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    /**
     * The match is case-sensitive, and placement must be non-null because equals is called on it
     * for every loaded ad.
     */
    public final String placement;

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // The asn and an prefixes map to different slots: asnExit fills nativeAdExit while anExit
        // fills exitNativeAd, so the two keys never share an ad.
        if (placement.equals("asnWelcome")) {
            AdManager.nativeAdWelcome = nativeAd;
        } else if (placement.equals("asnHome")) {
            AdManager.nativeAdHome = nativeAd;
        } else if (placement.equals("asnExit")) {
            AdManager.nativeAdExit = nativeAd;
        } else if (placement.equals("asnCommon")) {
            AdManager.nativeAdCommon = nativeAd;
        } else if (placement.equals("asnScroll")) {
            AdManager.nativeAdScroll = nativeAd;
        } else if (placement.equals("anWelcome")) {
            AdManager.welcomeNativeAd = nativeAd;
        } else if (placement.equals("anScroll")) {
            AdManager.scrollNativeAd = nativeAd;
        } else if (placement.equals("anPopup")) {
            AdManager.popupNativeAd = nativeAd;
        } else if (placement.equals("anMenu")) {
            AdManager.menuNativeAd = nativeAd;
        } else if (placement.equals("anSmall")) {
            AdManager.smallNativeAd = nativeAd;
        } else if (placement.equals("anSmallHome")) {
            AdManager.smallHomeNativeAd = nativeAd;
        } else if (placement.equals("anSmallScroll")) {
            AdManager.smallScrollNativeAd = nativeAd;
        } else if (placement.equals("anExit")) {
            AdManager.exitNativeAd = nativeAd;
        } else if (placement.equals("anMedium")) {
            AdManager.mediumNativeAd = nativeAd;
        } else if (placement.equals("anBanner")) {
            AdManager.bannerNativeAd = nativeAd;
        } else if (placement.equals("anBannerHome")) {
            AdManager.bannerHomeNativeAd = nativeAd;
        }
    }

    public NativeAdListener(String placement) {
        this.placement = placement;
    }
}
