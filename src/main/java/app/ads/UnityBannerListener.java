/*
 * Uses INVISIBLE for both outcomes, so the views keep their space: a load hides only the
 * placeholder, while a failure hides the container too and leaves an empty gap. Click and
 * left-application events do nothing.
 */
package app.ads;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;

/**
 * Hides the loading placeholder once a Unity banner arrives. The placeholderVisibility argument is
 * not stored.
 */
public class UnityBannerListener implements BannerView.IListener {
    public final TextView placeholder;
    public final FrameLayout layout;

    public UnityBannerListener(TextView placeholder, int placeholderVisibility, FrameLayout layout) {
        this.placeholder = placeholder;
        this.layout = layout;
    }

    @Override
    public void onBannerClick(BannerView bannerView) {

    }

    @Override
    public void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo bannerErrorInfo) {
        placeholder.setVisibility(View.INVISIBLE);
        layout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onBannerLeftApplication(BannerView bannerView) {

    }

    @Override
    public void onBannerLoaded(BannerView bannerView) {
        placeholder.setVisibility(View.INVISIBLE);
    }
}
