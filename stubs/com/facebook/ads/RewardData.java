// Stands in for the Facebook Audience Network SDK: the reward data of a rewarded video.
package com.facebook.ads;

public class RewardData {
}
