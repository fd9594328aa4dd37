// Stands in for the Facebook Audience Network SDK: the ad template to load.
package com.facebook.ads.internal;

public enum if_ {
    REWARDED_VIDEO
}
