/*
 * Abstract base for one rewarded-video source. It holds the activity, ad unit id and listener
 * passed at construction, plus protected load-state fields for subclasses. It also declares the
 * init, load, show and destroy steps that KrqRewardedVideoAd drives.
 */
package com.velvabex.ad.proxy;

import android.app.Activity;

import com.velvabex.ad.KrqAdAgent;

public abstract class RewardedVideoAdSdk implements AdSdk {
    /**
     * Values for videoLoadStatus, which starts at VIDEO_LOAD_STATUS_DEFAULT.
     */
    public static final int VIDEO_LOAD_STATUS_DEFAULT = 0;
    public static final int VIDEO_LOAD_STATUS_LOADING = 1;
    public static final int VIDEO_LOAD_STATUS_LOADED_FAIL = 2;
    public static final int VIDEO_LOAD_STATUS_LOADED_SUCCESS = 3;

    /**
     * Negative codes from -5000 to -5004, kept apart from the 0 to 3 status values.
     */
    public static final int VIDEO_LOAD_ERROR_LOADING = -5000;
    public static final int VIDEO_LOAD_ERROR_IS_LOADED = -5001;
    public static final int VIDEO_PLAY_ERROR_LOADING = -5002;
    public static final int VIDEO_PLAY_ERROR_NOT_LOADED = - 5003;
    public static final int VIDEO_PLAY_ERROR_PLAYING = -5004;

    protected boolean validBool = false;
    protected long loadTime = 0;
    protected boolean showStepBool = false;
    protected boolean rewardValidBool = false;
    protected int videoLoadStatus = VIDEO_LOAD_STATUS_DEFAULT;

    protected Activity activity;
    protected String adUnitId;
    protected KrqAdAgent.RewardedVideoAdListener listener;
    public RewardedVideoAdSdk(Activity activity, String adUnitId, KrqAdAgent.RewardedVideoAdListener listener) {
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.listener = listener;
    }
    /**
     * KrqRewardedVideoAd shows a source when this is true and calls load on it otherwise.
     */
    abstract public boolean isValidBool();
    abstract public void init();
    abstract public void load();
    abstract public void show();
    abstract public void destroy();
}
