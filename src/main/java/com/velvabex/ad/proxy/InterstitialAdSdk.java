/*
 * Keeps the activity, unit id, size and listener an interstitial source needs, and leaves init,
 * load, show, isValid and destroy to each subclass, as XMInterstitialAdSdk does when it puts width
 * and height into its load request.
 */
package com.velvabex.ad.proxy;

import android.app.Activity;

import com.velvabex.ad.KrqAdAgent;

/**
 * Base for full-screen interstitial sources, keeping what they are given at construction.
 */
public abstract class InterstitialAdSdk implements AdSdk {
    protected Activity activity;
    protected String adUnitId;
    protected int width;
    protected int height;
    /**
     * Told the outcome of each load and show by the subclass.
     */
    protected KrqAdAgent.InterstitialAdListener listener;

    public InterstitialAdSdk(Activity activity, String adUnitId, int width, int height, KrqAdAgent.InterstitialAdListener listener) {
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.width = width;
        this.height = height;
        this.listener = listener;
    }

    abstract public void init();
    abstract public boolean isValid();
    abstract public void load();
    abstract public void show();
    abstract public void destroy();
}
