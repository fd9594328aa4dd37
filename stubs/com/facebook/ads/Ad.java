// Stands in for the Facebook Audience Network SDK: an ad that its callbacks name.
package com.facebook.ads;

public interface Ad {
}
