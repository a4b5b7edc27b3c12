// Stand-in for AdMob's mediation adapter class (not served): only named as the key of network extras.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
