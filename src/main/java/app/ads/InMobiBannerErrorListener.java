/*
 * Watches an InMobi banner and collapses both the placeholder text and the banner container when
 * the load fails. All other events go straight to BannerAdEventListener, so a successful load
 * leaves the views as they were.
 */
package app.ads;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.listeners.BannerAdEventListener;

public class InMobiBannerErrorListener extends BannerAdEventListener {

    public final TextView placeholder;
    public final FrameLayout layout;

    public InMobiBannerErrorListener(TextView placeholder, int placeholderVisibility, FrameLayout layout) {
        this.placeholder = placeholder;
        this.layout = layout;
    }

    @Override
    public void onAdDisplayed(InMobiBanner inMobiBanner) {
        super.onAdDisplayed(inMobiBanner);
    }

    @Override
    public void onAdFetchFailed(InMobiBanner inMobiBanner, InMobiAdRequestStatus inMobiAdRequestStatus) {
        super.onAdFetchFailed(inMobiBanner, inMobiAdRequestStatus);
    }

    @Override
    public void onAdFetchSuccessful(Object o, AdMetaInfo adMetaInfo) {
        super.onAdFetchSuccessful((InMobiBanner) o, adMetaInfo);
    }

    @Override
    public void onAdLoadFailed(Object o, InMobiAdRequestStatus inMobiAdRequestStatus) {
        // The signature gives the banner as Object, so it is cast before calling super; any other
        // type throws ClassCastException.
        InMobiBanner inMobiBanner = (InMobiBanner) o;

        super.onAdLoadFailed(inMobiBanner, inMobiAdRequestStatus);

        // GONE, unlike the INVISIBLE used in InMobiBannerListener, frees the space both views
        // held, so the surrounding layout closes up.
        placeholder.setVisibility(View.GONE);
        layout.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoadSucceeded(Object o, AdMetaInfo adMetaInfo) {
        super.onAdLoadSucceeded((InMobiBanner) o, adMetaInfo);
    }
}
