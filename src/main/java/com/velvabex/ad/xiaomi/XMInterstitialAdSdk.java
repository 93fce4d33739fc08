/*
 * Takes a Xiaomi mediation interstitial through load, show and reload. init goes on only when
 * KrqManager reports ads initialised and the unit id is non-empty; it then creates the loader and
 * loads at once. A loaded ad is kept in mInterstitialAd, which is all isValid looks at, and the
 * listener hears load(true); load errors reach only the log. show attaches an interaction listener
 * and shows the ad over the activity: the shown callback drops the ad and reports show(true), and
 * the closed callback starts the next load.
 */
package com.velvabex.ad.xiaomi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;

import com.velvabex.ad.KrqAdAgent;
import com.velvabex.ad.manager.KrqManager;
import com.velvabex.ad.model.AdType;
import com.velvabex.ad.model.AdUnion;
import com.velvabex.ad.proxy.InterstitialAdSdk;
import com.velvabex.lib.util.Logger;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.interstitial.MMAdInterstitial;
import com.xiaomi.ad.mediation.interstitial.MMInterstitialAd;

/**
 * Loads a Xiaomi full-screen interstitial, valid from its arrival until it is shown; once it
 * closes the next one is loaded.
 */
public class XMInterstitialAdSdk extends InterstitialAdSdk {

    private MMAdInterstitial mmAdInterstitial;
    /**
     * Set by each successful load, so a second load before a show replaces the ad; cleared once
     * the ad is shown.
     */
    private MMInterstitialAd mInterstitialAd;

    public XMInterstitialAdSdk(Activity activity, String adUnitId, int width, int height, KrqAdAgent.InterstitialAdListener listener) {
        super(activity, adUnitId, width, height, listener);
    }

    @Override
    public void init() {
        // After a refusal the loader stays null, so load returns at once, isValid stays false, and
        // the listener is never called.
        if(!KrqManager.getInstance().isInit()){
            Logger.e("onError code=%d,message=%s",-404,"请先初始化小米广告");
            return;
        }

        if(TextUtils.isEmpty(adUnitId)){
            Logger.e("onError code=%d,message=%s",-404,"小米插屏广告位为空");
            return;
        }

        mmAdInterstitial = new MMAdInterstitial(activity, adUnitId);
        load();
    }

    @Override
    public boolean isValid() {
        return mInterstitialAd != null;
    }

    @Override
    public void load() {
        // Before a successful init there is no loader, and nothing is requested.
        if (mmAdInterstitial == null) {
            return;
        }
        MMAdConfig mAdConfig = new MMAdConfig();
        mAdConfig.imageWidth = width;
        mAdConfig.imageHeight = height;
        // Each request builds a new listener; success overwrites mInterstitialAd and reports
        // load(true), failure reports nothing to the game.
        mmAdInterstitial.load(mAdConfig, new MMAdInterstitial.InterstitialAdListener() {
            @Override
            public void onInterstitialAdLoaded(MMInterstitialAd ad) {
                Logger.d("xiaomi interstitial ad load success.");
                mInterstitialAd = ad;
                listener.load(true);
            }

            @Override
            @SuppressLint("DefaultLocale")
            public void onInterstitialAdLoadError(MMAdError mmAdError) {
                Logger.d(String.format("xiaomi interstitial ad load error code:%d externalCode:%s msg:%s",mmAdError.errorCode,mmAdError.externalErrorCode,mmAdError.errorMessage));
            }
        });
    }

    @Override
    public void show() {
        // With nothing loaded, returns without calling the listener, so the game gets no
        // show(false).
        if (mInterstitialAd == null) {
            return;
        }
        mInterstitialAd.setInteractionListener(new MMInterstitialAd.InterstitialAdInteractionListener() {
            @Override
            public void onAdShown() {
                Logger.d("xiaomi interstitial ad show success.");
                // A shown ad cannot be shown again.
                mInterstitialAd = null;
                // Reported from the SDK callback, not from the show call itself.
                listener.show(true);
            }

            @Override
            public void onAdClosed() {
                Logger.d("xiaomi interstitial ad closed.");
                // The next request starts only on close, so isValid stays false from the shown
                // callback until that request succeeds.
                load();
            }
        });
        mInterstitialAd.showAd(activity);
    }

    @Override
    public AdType getAdType() {
        return AdType.INTERSTITIAL;
    }

    @Override
    public AdUnion getUnionType() {
        // TT, which is type number 1 in AdUnion.
        return AdUnion.TT;
    }

    @Override
    public void destroy() {

    }
}
