// Stand-in for AdMob's LoadAdError (not served): the error a failed load hands back.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
