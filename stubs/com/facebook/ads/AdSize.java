// Stands in for the Facebook Audience Network SDK: the banner's size.
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50
}
