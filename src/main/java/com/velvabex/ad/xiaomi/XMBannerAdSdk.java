/*
 * Fills the inherited container with a Xiaomi mediation banner. init builds the container first,
 * and only if KrqManager reports ads initialised and the unit id is non-empty does it create the
 * loader and ask for a banner sized width x height. The first banner returned is drawn into the
 * container, which makes isValid true; the inherited show then reveals it and reports success.
 * Load errors and empty results are only logged, so the listener hears nothing from loading. The
 * source calls itself a BANNER of union TT.
 */
package com.velvabex.ad.xiaomi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;

import com.velvabex.ad.KrqAdAgent;
import com.velvabex.ad.manager.KrqManager;
import com.velvabex.ad.model.AdType;
import com.velvabex.ad.model.AdUnion;
import com.velvabex.ad.proxy.BannerAdSdk;
import com.velvabex.lib.util.Logger;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannerad.MMAdBanner;
import com.xiaomi.ad.mediation.bannerad.MMBannerAd;

import java.util.List;

/**
 * Loads one Xiaomi banner into adContainer, which stays hidden until show().
 */
public class XMBannerAdSdk extends BannerAdSdk {

    private MMAdBanner mmAdBanner;

    public XMBannerAdSdk(Activity activity, String adUnitId, int width, int height, int positionX, int positionY, KrqAdAgent.BannerAdListener listener) {
        super(activity, adUnitId, width, height, positionX, positionY, listener);
    }

    @Override
    public void init() {
        // Runs before the checks, so adContainer exists even when a check below refuses; the
        // inherited show, hide and moves need it.
        super.init();
        if(!KrqManager.getInstance().isInit()){
            // The listener is not told of the -404; mmAdBanner stays null, so any later loadAd
            // returns at once and the container stays empty.
            Logger.e("onError code=%d,message=%s",-404,"请先初始化小米广告");
            return;
        }

        if(TextUtils.isEmpty(adUnitId)){
            Logger.e("onError code=%d,message=%s",-404,"小米横幅广告位为空");
            return;
        }

        mmAdBanner = new MMAdBanner(activity, adUnitId);
        // Asks for the first banner straight away, while the container is still hidden.
        load();
    }

    @Override
    protected void loadAd() {
        // Before a successful init there is no loader, and nothing is requested.
        if (mmAdBanner == null) {
            return;
        }
        MMAdConfig mAdConfig = new MMAdConfig();
        mAdConfig.imageWidth = width;
        mAdConfig.imageHeight = height;
        // The SDK draws into the container that init added; imageWidth and imageHeight pass on the
        // size given at construction.
        mAdConfig.setBannerContainer(adContainer);
        mmAdBanner.load(mAdConfig, new MMAdBanner.BannerAdListener() {
            @Override
            public void onBannerAdLoaded(List<MMBannerAd> list) {
                // A null or empty list leaves the container without children, so isValid stays
                // false.
                if (null != list && list.size() > 0) {
                    // Rendering into the hidden container makes the source valid.
                    list.get(0).showAd(new MMBannerAd.BannerAdInteractionListener() {
                        @Override
                        public void onAdShow() {
                            Logger.d("xiaomi banner ad rendered.");
                        }

                        @Override
                        public void onAdClicked() {
                            Logger.d("xiaomi banner ad clicked.");
                        }

                        @Override
                        public void onAdDismissed() {
                            Logger.d("xiaomi banner ad dismissed.");
                        }
                    });
                } else {
                    Logger.d("xiaomi banner ad load success but no ad.");
                }
            }

            @Override
            @SuppressLint("DefaultLocale")
            public void onBannerAdLoadError(MMAdError mmAdError) {
                // Only logged; no retry is made, and another banner comes only from a later load.
                Logger.d(String.format("xiaomi banner ad load error code:%d externalCode:%s msg:%s",mmAdError.errorCode,mmAdError.externalErrorCode,mmAdError.errorMessage));
            }
        });
    }

    @Override
    public AdType getAdType() {
        return AdType.BANNER;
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
