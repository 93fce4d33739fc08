/*
 * Wraps Xiaomi's MMAdRewardVideo so the ad agent can load and play one rewarded video at a time.
 * init checks that KrqManager is initialised and that an ad unit is set, creates the
 * MMAdRewardVideo and calls load(). load starts a request only when idle or failed, and its
 * callback stores the MMRewardVideoAd and marks it valid. show attaches an interaction listener
 * and plays the stored ad; the listener tracks whether the reward was earned until onAdClosed
 * hands the result to listener.onClose and resets the state. Nothing reloads on its own after a
 * close or a failure, so the caller has to call load() again.
 */
package com.velvabex.ad.xiaomi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;

import com.velvabex.ad.KrqAdAgent;
import com.velvabex.ad.manager.KrqManager;
import com.velvabex.ad.model.AdType;
import com.velvabex.ad.model.AdUnion;
import com.velvabex.ad.proxy.RewardedVideoAdSdk;
import com.velvabex.lib.util.Logger;
import com.velvabex.sdk.KrqSdkProxy;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

/**
 * Loads and plays a Xiaomi rewarded video. videoLoadStatus uses 0 idle, 1 loading, 2 failed and
 * 3 loaded.
 */
public class XMRewardVideoAdSdk extends RewardedVideoAdSdk {

    /**
     * Created only by a successful init(); while it is null, load() returns without doing
     * anything.
     */
    private MMAdRewardVideo mAdRewardVideo;
    /**
     * The ready ad from the last successful load; it is cleared on a load error and after it
     * closes, and show() needs it.
     */
    private MMRewardVideoAd mRewardVideoAd;

    public XMRewardVideoAdSdk(Activity activity, String adUnitId, KrqAdAgent.RewardedVideoAdListener listener) {
        super(activity,adUnitId,listener);
    }

    @Override
    public void init() {
        //初始化
        if(!KrqManager.getInstance().isInit()){
            Logger.e("onError code=%d,message=%s",-404,"请先初始化小米广告");
            // Both failed preconditions report -404 and leave mAdRewardVideo null, so load() and
            // show() stay no-ops.
            listener.onError(-404,"请先初始化腾讯广告");
            return;
        }

        if(TextUtils.isEmpty(adUnitId)){
            Logger.e("onError code=%d,message=%s",-404,"小米激励视频广告位为空");
            listener.onError(-404,"小米激励视频广告位为空");
            return;
        }

        mAdRewardVideo = new MMAdRewardVideo(activity, adUnitId);
        // Status starts idle so the load() below passes the gate.
        videoLoadStatus = VIDEO_LOAD_STATUS_DEFAULT;
        load();
    }

    @Override
    public boolean isValidBool() {
        return validBool;
    }

    @Override
    public void load() {
        if(mAdRewardVideo == null){
            return;
        }

        // Only idle or failed starts a request; loading answers VIDEO_LOAD_ERROR_LOADING and a
        // loaded ad answers VIDEO_LOAD_ERROR_IS_LOADED, so a ready ad is never replaced.
        if (videoLoadStatus == VIDEO_LOAD_STATUS_DEFAULT || videoLoadStatus == VIDEO_LOAD_STATUS_LOADED_FAIL) {
            //空闲或上次加载失败时开始加载
            videoLoadStatus = VIDEO_LOAD_STATUS_LOADING;
            MMAdConfig mmAdConfig = new MMAdConfig();
            // A fixed portrait size of 1080 by 1920 is requested, whatever the screen size.
            mmAdConfig.imageWidth = 1080;
            mmAdConfig.imageHeight = 1920;
            mmAdConfig.setRewardVideoActivity(activity);
            mAdRewardVideo.load(mmAdConfig, new MMAdRewardVideo.RewardVideoAdListener() {

                @Override
                public void onRewardVideoAdLoaded(MMRewardVideoAd mmRewardVideoAd) {
                    Logger.d("Xaomi rewardVideo ad load success.");
                    videoLoadStatus = VIDEO_LOAD_STATUS_LOADED_SUCCESS;
                    mRewardVideoAd = mmRewardVideoAd;
                    validBool = true;
                    listener.onLoad();
                    KrqSdkProxy.onEvent("XiaoMi-加载成功",null);
                }

                @Override
                @SuppressLint("DefaultLocale")
                public void onRewardVideoAdLoadError(MMAdError mmAdError) {
                    Logger.d(String.format("Xaomi rewardVideo ad load error: code:%d externalCode:%s msg:%s",mmAdError.errorCode,mmAdError.externalErrorCode,mmAdError.errorMessage));
                    // A failed load only resets the state: there is no listener callback and no
                    // retry, and the status stays failed until load() is called again, which the
                    // gate then accepts.
                    videoLoadStatus = VIDEO_LOAD_STATUS_LOADED_FAIL;
                    mRewardVideoAd = null;
                }
            });
        }else{
            Logger.v("load Error:"+videoLoadStatus);
            if(videoLoadStatus == VIDEO_LOAD_STATUS_LOADING){
                KrqSdkProxy.onEvent("XiaoMi-加载失败-加载中",null);
                listener.onError(VIDEO_LOAD_ERROR_LOADING, "load error, videoAd is loading");
            }else {
                KrqSdkProxy.onEvent("XiaoMi-加载失败-已加载",null);
                listener.onError(VIDEO_LOAD_ERROR_IS_LOADED, "load error, videoAd is loaded.");
            }
        }
    }

    @Override
    public void show() {
        // Without a loaded ad, show() returns silently and listener.show is not called.
        if(mRewardVideoAd == null || videoLoadStatus != VIDEO_LOAD_STATUS_LOADED_SUCCESS){
            return;
        }
        // The reward flag starts false for each showing.
        rewardValidBool = false;
        // The listener is attached before showAd, so the shown, reward and close events of this
        // showing reach it.
        mRewardVideoAd.setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
            @Override
            public void onAdShown(MMRewardVideoAd mmRewardVideoAd) {
                Logger.d("xiaomi reward video ad show success.");
                listener.show(true);
                showStepBool = false;
                KrqSdkProxy.onEvent("XiaoMi-播放成功",null);
            }

            @Override
            @SuppressLint("DefaultLocale")
            public void onAdError(MMRewardVideoAd mmRewardVideoAd, MMAdError mmAdError) {
                // A playback error is only logged; the status and the stored ad stay as they are.
                Logger.d(String.format("Xaomi rewardVideo ad show error: code:%d externalCode:%s msg:%s",mmAdError.errorCode,mmAdError.externalErrorCode,mmAdError.errorMessage));
            }

            @Override
            public void onAdClicked(MMRewardVideoAd mmRewardVideoAd) {

            }

            @Override
            public void onAdVideoComplete(MMRewardVideoAd mmRewardVideoAd) {
                rewardValidBool = true;
            }

            @Override
            public void onAdClosed(MMRewardVideoAd mmRewardVideoAd) {
                // Report the reward before clearing it for the next showing. The played ad is
                // dropped and the status goes back to idle, so the next load() requests a new one.
                listener.onClose(rewardValidBool);
                rewardValidBool = false;
                validBool = false;
                videoLoadStatus = VIDEO_LOAD_STATUS_DEFAULT;
                mRewardVideoAd = null;
                KrqSdkProxy.onEvent("XiaoMi-看完关闭",null);
            }

            @Override
            public void onAdReward(MMRewardVideoAd mmRewardVideoAd, MMAdReward mmAdReward) {
                rewardValidBool = true;
            }

            @Override
            public void onAdVideoSkipped(MMRewardVideoAd mmRewardVideoAd) {
                // A skip clears the reward, so whichever of the complete, reward and skip events
                // comes last decides what onAdClosed reports.
                rewardValidBool = false;
            }
        });
        // Status stays loaded during playback, so a load() before the close answers
        // VIDEO_LOAD_ERROR_IS_LOADED.
        mRewardVideoAd.showAd(activity);
    }

    @Override
    public AdType getAdType() {
        return AdType.REWARDED_VIDEO;
    }

    @Override
    public AdUnion getUnionType() {
        return AdUnion.TT;
    }

    @Override
    public void destroy() {

    }
}
