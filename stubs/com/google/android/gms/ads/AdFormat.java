package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' ad formats (an ad service that can't be had here).
 */
public enum AdFormat {
    INTERSTITIAL, REWARDED
}
