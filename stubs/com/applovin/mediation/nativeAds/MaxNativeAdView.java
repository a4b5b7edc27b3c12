// Stand-in for AppLovin MAX's MaxNativeAdView (not served): plain layout holding the binder's
// layout; a loaded native ad fills its title, body, advertiser, call to action and icon views with
// plain values.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class MaxNativeAdView extends FrameLayout {
    private final MaxNativeAdViewBinder binder;

    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        this.binder = binder;
        LayoutInflater.from(context).inflate(binder.layoutResourceId, this, true);
    }

    void render() {
        setText(binder.titleTextViewId, "Sample ad");
        setText(binder.bodyTextViewId, "Sample ad body");
        setText(binder.advertiserTextViewId, "Advertiser");
        setText(binder.callToActionButtonId, "Open");
        View icon = binder.iconImageViewId != 0 ? findViewById(binder.iconImageViewId) : null;
        if (icon instanceof ImageView) ((ImageView) icon).setImageDrawable(new ColorDrawable(Color.GRAY));
    }

    private void setText(int id, String text) {
        View view = id != 0 ? findViewById(id) : null;
        if (view instanceof TextView) ((TextView) view).setText(text);
    }
}
