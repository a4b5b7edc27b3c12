// Stand-in for Unity Ads' UnityAdsShowOptions (not served): carries nothing.
package com.unity3d.ads;

public class UnityAdsShowOptions {
}
