// Stands in for the Facebook Audience Network SDK: the ad format to load.
package com.facebook.ads.internal;

public enum ie {
    INTERSTITIAL
}
