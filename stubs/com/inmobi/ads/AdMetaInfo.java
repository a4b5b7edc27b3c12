// Stand-in for InMobi's AdMetaInfo (not served): a plain bid of 0.
package com.inmobi.ads;

public class AdMetaInfo {
    public double getBid() {
        // Always 0 here, unlike InMobi's real bid.
        return 0.0;
    }
}
