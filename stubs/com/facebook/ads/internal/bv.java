// Stands in for the Facebook Audience Network SDK: an ad manager that can be destroyed.
package com.facebook.ads.internal;

public interface bv {
    void a();
}
