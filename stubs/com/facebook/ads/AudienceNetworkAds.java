// Stand-in for Audience Network's AudienceNetworkAds (not served): initialisation does nothing.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    private AudienceNetworkAds() {
    }

    /**
     * Does nothing here, while Audience Network starts its SDK.
     */
    public static void initialize(Context context) {
    }
}
