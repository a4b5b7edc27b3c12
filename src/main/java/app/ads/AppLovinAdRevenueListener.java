package app.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

import d.b.a.a_2;

/**
 * Called once for each paid AppLovin ad. Each call passes one event named "applovin_max_sdk" to
 * I0.
 */
public class AppLovinAdRevenueListener implements MaxAdRevenueListener {
    @Override
    public void onAdRevenuePaid(MaxAd maxAd) {
        // Ad revenue paid. use this callback to track user revenue.

        a_2 adRevenueEvent = new a_2("applovin_max_sdk");
        maxAd.getRevenue();
        maxAd.getNetworkName();
        maxAd.getAdUnitId();
        maxAd.getPlacement();

        b.o.a_2.I0(adRevenueEvent);
    }
}
