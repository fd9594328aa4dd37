// Stands in for the Facebook Audience Network SDK: an exception to log.
package com.facebook.ads.internal;

public class mc {
    final Exception exception;

    public mc(Exception exception) {
        this.exception = exception;
    }
}
