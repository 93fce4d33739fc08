/*
 * Kinds of ad a source reports through getAdType.
 */
package com.velvabex.ad.model;

public enum AdType {
    BANNER,
    INTERSTITIAL,
    NATIVE,
    REWARDED_VIDEO
}
