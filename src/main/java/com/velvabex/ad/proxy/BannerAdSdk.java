package com.velvabex.ad.proxy;

import android.app.Activity;

import com.velvabex.ad.KrqAdAgent;

/**
 * Base for banner sources: the banner is rendered into a container placed, shown and moved just
 * as a native ad's is.
 */
public abstract class BannerAdSdk extends NativeAdSdk {

    public BannerAdSdk(Activity activity, String adUnitId, int width, int height, int positionX, int positionY, KrqAdAgent.BannerAdListener listener) {
        super(activity, adUnitId, width, height, positionX, positionY, listener::show);
    }
}
