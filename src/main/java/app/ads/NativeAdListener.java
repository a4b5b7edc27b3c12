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
            AdManager.nativeSquareWelcome = nativeAd;
        } else if (str.equals("asnHome")) {
            AdManager.nativeSquareHome = nativeAd;
        } else if (str.equals("asnExit")) {
            AdManager.nativeSquareExit = nativeAd;
        } else if (str.equals("asnCommon")) {
            AdManager.nativeSquareCommon = nativeAd;
        } else if (str.equals("asnScroll")) {
            AdManager.nativeSquareScroll = nativeAd;
        } else if (str.equals("anWelcome")) {
            AdManager.nativeWelcome = nativeAd;
        } else if (str.equals("anScroll")) {
            AdManager.nativeScroll = nativeAd;
        } else if (str.equals("anPopup")) {
            AdManager.nativePopup = nativeAd;
        } else if (str.equals("anMenu")) {
            AdManager.nativeMenu = nativeAd;
        } else if (str.equals("anSmall")) {
            AdManager.nativeSmall = nativeAd;
        } else if (str.equals("anSmallHome")) {
            AdManager.nativeSmallHome = nativeAd;
        } else if (str.equals("anSmallScroll")) {
            AdManager.nativeSmallScroll = nativeAd;
        } else if (str.equals("anExit")) {
            AdManager.nativeExit = nativeAd;
        } else if (str.equals("anMedium")) {
            AdManager.nativeMedium = nativeAd;
        } else if (str.equals("anBanner")) {
            AdManager.nativeBanner = nativeAd;
        } else if (str.equals("anBannerHome")) {
            AdManager.nativeBannerHome = nativeAd;
        }
    }

    public NativeAdListener(String placement) {
        this.placement = placement;
    }
}
