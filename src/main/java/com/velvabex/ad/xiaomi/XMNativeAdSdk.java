/*
 * Shows a Xiaomi template ad as a native ad inside the parent's adContainer. init runs the
 * parent's init, creates and starts an MMAdTemplate for the ad unit, then calls the inherited
 * load(). loadAd sizes the request from the parent's width and height and asks the template for
 * ads. The first returned ad is kept in mAd and rendered at once; once it is on screen, mAd is
 * cleared and the inherited show() runs. Load and render errors are only logged.
 */
package com.velvabex.ad.xiaomi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.arch.lifecycle.MutableLiveData;

import com.velvabex.ad.KrqAdAgent;
import com.velvabex.ad.model.AdType;
import com.velvabex.ad.model.AdUnion;
import com.velvabex.ad.proxy.NativeAdSdk;
import com.velvabex.lib.util.Logger;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.template.MMAdTemplate;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

import java.util.List;

public class XMNativeAdSdk extends NativeAdSdk {

    /**
     * Holds the ad between a successful load and its display, then goes back to null; LiveData
     * setValue has to run on the main thread.
     */
    private MutableLiveData<MMTemplateAd> mAd = new MutableLiveData<>();
    private MMAdTemplate mmAdTemplate;

    public XMNativeAdSdk(Activity activity, String adUnitId, int width, int height, int positionX, int positionY, KrqAdAgent.NativeAdListener listener) {
        super(activity, adUnitId,width,height,positionX,positionY, listener);
    }

    @Override
    public void init() {
        super.init();
        mmAdTemplate = new MMAdTemplate(activity, adUnitId);
        // onCreate runs right after construction, before any load reaches the template.
        mmAdTemplate.onCreate();
        load();
    }

    @Override
    protected void loadAd() {
        MMAdConfig mAdConfig = new MMAdConfig();
        // Image size is a share of the box: for width 1000 and height 500 the request asks for 800
        // by 300. Math.round on a double returns a long, hence the cast.
        mAdConfig.imageHeight = (int) Math.round(height * 0.6);
        mAdConfig.imageWidth = (int) Math.round(width * 0.8);
        // 设置模板广告所在容器
        mAdConfig.setTemplateContainer(adContainer);

        // setPadding takes pixels: 130 on the right and 500 at the bottom, which shrinks the room
        // the template gets inside the container.
        adContainer.setPadding(0,0,130,500);
        mmAdTemplate.load(mAdConfig, new MMAdTemplate.TemplateAdListener() {

            @Override
            public void onTemplateAdLoaded(List<MMTemplateAd> list) {
                // Only the first ad of the list is used; a null or empty list is logged and
                // nothing is shown.
                if (null != list && list.size() > 0) {
                    mAd.setValue(list.get(0));
                    mAd.getValue().showAd(new MMTemplateAd.TemplateAdInteractionListener() {
                        @Override
                        public void onAdLoaded() {
                            Logger.d("xiaomi native ad is laoded.");
                        }

                        @Override
                        public void onAdRenderFailed() {
                            Logger.d("xiaomi native ad render failed.");
                        }

                        @Override
                        @SuppressLint("DefaultLocale")
                        public void onError(MMAdError mmAdError) {
                            Logger.d(String.format("xiaomi native ad laod error code:%d externalCode:%s,msg:%s",mmAdError.errorCode,mmAdError.externalErrorCode,mmAdError.errorMessage));
                        }

                        @Override
                        public void onAdShow() {
                            Logger.d("xiaomi native ad show.");
                            mAd.setValue(null);
                            // show() runs only once the SDK reports the ad on screen, not when the
                            // load finishes.
                            show();
                        }

                        @Override
                        public void onAdClicked() {
                            Logger.d("xiaomi native ad clicked.");
                        }

                        @Override
                        public void onAdDismissed() {
                            Logger.d("xiaomi native ad dismissed.");
                        }
                    });
                } else {
                    Logger.d("xioami native ad load success but no ad.");
                }
            }

            @Override
            @SuppressLint("DefaultLocale")
            public void onTemplateAdLoadError(MMAdError mmAdError) {
                // A failed load only writes a log line; the native listener is not told and no
                // retry is scheduled here.
                Logger.d(String.format("xiaomi native ad load error code:%d externalCode:%s msg:%s",mmAdError.errorCode,mmAdError.externalErrorCode,mmAdError.errorMessage));
            }
        });
    }

    @Override
    public AdType getAdType() {
        return AdType.NATIVE;
    }

    @Override
    public AdUnion getUnionType() {
        return AdUnion.TT;
    }

    @Override
    public void destroy() {

    }
}
