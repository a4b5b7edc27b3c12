// Stand-in for Audience Network's AdSettings (not served): test devices are not used.
package com.facebook.ads;

public class AdSettings {
    private AdSettings() {
    }

    /**
     * Ignored here; Audience Network records the hash as a test device.
     */
    public static void addTestDevice(String deviceIdHash) {
    }
}
