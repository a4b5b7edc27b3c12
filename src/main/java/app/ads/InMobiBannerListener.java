/*
 * Drives the placeholder text and banner container of an InMobi banner from its events, and each
 * override calls the BannerAdEventListener handler first. A load with metadata hides only the
 * placeholder, and a failed load hides both views but keeps their space. A failed fetch removes
 * the placeholder entirely and leaves the container as it was.
 */
package app.ads;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.listeners.BannerAdEventListener;

public class InMobiBannerListener extends BannerAdEventListener {

    public final TextView placeholder;
    public final FrameLayout layout;

    public InMobiBannerListener(TextView placeholder, int placeholderVisibility, FrameLayout layout) {
        this.placeholder = placeholder;
        this.layout = layout;
    }

    @Override
    public void onAdDismissed(InMobiBanner inMobiBanner) {
        super.onAdDismissed(inMobiBanner);
    }

    @Override
    public void onAdDisplayed(InMobiBanner inMobiBanner) {
        super.onAdDisplayed(inMobiBanner);
    }

    @Override
    public void onAdFetchFailed(InMobiBanner inMobiBanner, InMobiAdRequestStatus inMobiAdRequestStatus) {
        super.onAdFetchFailed(inMobiBanner, inMobiAdRequestStatus);

        placeholder.setVisibility(View.GONE);
    }

    @Override
    public void onAdFetchSuccessful(Object o, AdMetaInfo adMetaInfo) {
        super.onAdFetchSuccessful((InMobiBanner) o, adMetaInfo);
    }

    @Override
    public void onAdLoadFailed(Object o, InMobiAdRequestStatus inMobiAdRequestStatus) {
        super.onAdLoadFailed((InMobiBanner) o, inMobiAdRequestStatus);

        placeholder.setVisibility(View.INVISIBLE);
        layout.setVisibility(View.INVISIBLE);
    }

    /**
     * Only the overload with AdMetaInfo touches visibility; this one just forwards, so the
     * placeholder stays visible if success is reported through this form.
     */
    @Override
    public void onAdLoadSucceeded(Object o) {
        super.onAdLoadSucceeded((InMobiBanner) o);
    }

    @Override
    public void onUserLeftApplication(InMobiBanner inMobiBanner) {
        super.onUserLeftApplication(inMobiBanner);
    }

    @Override
    public void onAdLoadSucceeded(Object o, AdMetaInfo adMetaInfo) {
        super.onAdLoadSucceeded((InMobiBanner) o, adMetaInfo);

        placeholder.setVisibility(View.INVISIBLE);
    }
}
