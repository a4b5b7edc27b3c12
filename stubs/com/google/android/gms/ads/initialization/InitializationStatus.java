// Stand-in for AdMob's InitializationStatus (not served): carries nothing.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
