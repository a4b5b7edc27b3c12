// Stand-in for AppLovin MAX's MaxNativeAdViewBinder (not served): the layout and the view ids a
// native ad is rendered into.
package com.applovin.mediation.nativeAds;

public class MaxNativeAdViewBinder {
    final int layoutResourceId;
    final int titleTextViewId;
    final int bodyTextViewId;
    final int advertiserTextViewId;
    final int iconImageViewId;
    final int callToActionButtonId;

    private MaxNativeAdViewBinder(Builder builder) {
        this.layoutResourceId = builder.layoutResourceId;
        this.titleTextViewId = builder.titleTextViewId;
        this.bodyTextViewId = builder.bodyTextViewId;
        this.advertiserTextViewId = builder.advertiserTextViewId;
        this.iconImageViewId = builder.iconImageViewId;
        this.callToActionButtonId = builder.callToActionButtonId;
    }

    public static class Builder {
        private final int layoutResourceId;
        private int titleTextViewId;
        private int bodyTextViewId;
        private int advertiserTextViewId;
        private int iconImageViewId;
        private int callToActionButtonId;

        public Builder(int layoutResourceId) {
            this.layoutResourceId = layoutResourceId;
        }

        public Builder setTitleTextViewId(int id) {
            this.titleTextViewId = id;
            return this;
        }

        public Builder setBodyTextViewId(int id) {
            this.bodyTextViewId = id;
            return this;
        }

        public Builder setAdvertiserTextViewId(int id) {
            this.advertiserTextViewId = id;
            return this;
        }

        public Builder setIconImageViewId(int id) {
            this.iconImageViewId = id;
            return this;
        }

        /**
         * The id is ignored, so no media is shown, unlike the real binder, which renders the ad's
         * media into that view group.
         */
        public Builder setMediaContentViewGroupId(int id) {
            return this;
        }

        /**
         * Also ignored; the real binder puts the ad options icon here.
         */
        public Builder setOptionsContentViewGroupId(int id) {
            return this;
        }

        public Builder setCallToActionButtonId(int id) {
            this.callToActionButtonId = id;
            return this;
        }

        public MaxNativeAdViewBinder build() {
            return new MaxNativeAdViewBinder(this);
        }
    }
}
