package app.ads;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Keeps each loaded native ad in the AdManager static field for its placement key, so later
 * screens can read it from there.
 */
public final class NativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    public final String placement;

    @Override // com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // Keys match exactly and are case-sensitive. An unknown key stores nothing. A new load for
        // the same key replaces the ad held before.
        String str = this.placement;
        if (str.equals("asnWelcome")) {
            AdManager.nativeAdWelcome = nativeAd;
        } else if (str.equals("asnHome")) {
            AdManager.nativeAdHome = nativeAd;
        } else if (str.equals("asnExit")) {
            AdManager.nativeAdExit = nativeAd;
        } else if (str.equals("asnCommon")) {
            AdManager.nativeAdCommon = nativeAd;
        } else if (str.equals("asnScroll")) {
            AdManager.nativeAdScroll = nativeAd;
        } else if (str.equals("anWelcome")) {
            AdManager.welcomeNativeAd = nativeAd;
        } else if (str.equals("anScroll")) {
            AdManager.scrollNativeAd = nativeAd;
        } else if (str.equals("anPopup")) {
            AdManager.popupNativeAd = nativeAd;
        } else if (str.equals("anMenu")) {
            AdManager.menuNativeAd = nativeAd;
        } else if (str.equals("anSmall")) {
            AdManager.smallNativeAd = nativeAd;
        } else if (str.equals("anSmallHome")) {
            AdManager.smallHomeNativeAd = nativeAd;
        } else if (str.equals("anSmallScroll")) {
            AdManager.smallScrollNativeAd = nativeAd;
        } else if (str.equals("anExit")) {
            AdManager.exitNativeAd = nativeAd;
        } else if (str.equals("anMedium")) {
            AdManager.mediumNativeAd = nativeAd;
        } else if (str.equals("anBanner")) {
            AdManager.bannerNativeAd = nativeAd;
        } else if (str.equals("anBannerHome")) {
            AdManager.bannerHomeNativeAd = nativeAd;
        }
    }

    public NativeAdListener(String placement) {
        this.placement = placement;
    }
}
