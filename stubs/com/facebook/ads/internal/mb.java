// Stands in for the Facebook Audience Network SDK: the kinds of logged errors.
package com.facebook.ads.internal;

public final class mb {
    public static final int i = 8;
}
