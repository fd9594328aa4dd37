// Stands in for the Facebook Audience Network SDK: an error that a listener hears, with its code.
package com.facebook.ads;

public class AdError {
    public static final AdError SHOW_CALLED_BEFORE_LOAD_ERROR = new AdError(7004);

    private final int errorCode;

    public AdError(int errorCode) {
        this.errorCode = errorCode;
    }

    public static AdError internalError(int errorCode) {
        return new AdError(errorCode);
    }

    public int getErrorCode() {
        return errorCode;
    }
}
