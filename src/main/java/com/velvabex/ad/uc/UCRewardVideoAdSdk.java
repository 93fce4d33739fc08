/*
 * Wraps the NGA SDK rewarded video for the ad agent. It moves videoLoadStatus through idle,
 * loading, loaded and failed, and reports each step to the agent's listener and to
 * KrqSdkProxy.onEvent. init checks that KrqManager is initialised and that an ad unit is set,
 * fetches the SDK and starts load(). load registers this object as the SDK listener, so results
 * arrive through onReadyAd or onErrorAd. show plays a cached ad, and after a close or an error the
 * controller is dropped and load() is posted again 800 ms later, so a new ad is requested without
 * the caller asking.
 */
package com.velvabex.ad.uc;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import cn.sirius.nga.NGASDK;
import cn.sirius.nga.NGASDKFactory;
import cn.sirius.nga.properties.NGAVideoController;
import cn.sirius.nga.properties.NGAVideoListener;
import cn.sirius.nga.properties.NGAVideoProperties;
import cn.sirius.nga.properties.NGAdController;

import com.velvabex.ad.KrqAdAgent;
import com.velvabex.ad.manager.KrqManager;
import com.velvabex.ad.model.AdType;
import com.velvabex.ad.model.AdUnion;
import com.velvabex.ad.proxy.RewardedVideoAdSdk;
import com.velvabex.lib.util.Logger;
import com.velvabex.sdk.KrqSdkProxy;

import org.json.JSONException;
import org.json.JSONObject;

public class UCRewardVideoAdSdk extends RewardedVideoAdSdk implements NGAVideoListener {

    private NGAVideoProperties properties;
    /**
     * Controller handed over by onReadyAd; it is null until an ad is ready and again after a close
     * or an error, and show() answers show(false) while it is null.
     */
    private NGAVideoController mController;
    private NGASDK ngasdk;

    public UCRewardVideoAdSdk(Activity activity, String adUnitId, KrqAdAgent.RewardedVideoAdListener listener) {
        super(activity,adUnitId,listener);
    }

    @Override
    public void init() {
        //初始化
        if(!KrqManager.getInstance().isInit()){
            // Both failed preconditions report code -404 and return before ngasdk is set, so later
            // load() calls stay no-ops.
            Logger.e("onError code=%d,message=%s",-404,"请先初始化UC广告");
            listener.onError(-404,"请先初始化UC广告");
            return;
        }

        if(TextUtils.isEmpty(adUnitId)){
            Logger.e("onError code=%d,message=%s",-404,"腾讯激励UC广告位为空");
            listener.onError(-404,"UC激励视频广告位为空");
            return;
        }

        ngasdk = NGASDKFactory.getNGASDK();
        // Resetting to idle and not valid lets the load() below pass its status gate even when
        // init() runs again on an object that had already loaded.
        videoLoadStatus = VIDEO_LOAD_STATUS_DEFAULT;
        validBool = false;
        load();
    }

    @Override
    public boolean isValidBool() {
        return validBool;
    }

    @Override
    public void load() {
        // Before a successful init there is no SDK to ask, so load is skipped, as Xiaomi's is.
        if(ngasdk == null){
            return;
        }
        KrqSdkProxy.onEvent("UC-尝试加载",null);
        // Only idle or failed starts a request, so at most one request is in flight and a ready ad
        // is never replaced; any other status is answered through listener.onError instead.
        if (videoLoadStatus == VIDEO_LOAD_STATUS_DEFAULT || videoLoadStatus == VIDEO_LOAD_STATUS_LOADED_FAIL) {
            //空闲或上次加载失败时开始加载
            videoLoadStatus = VIDEO_LOAD_STATUS_LOADING;
            // A controller left from an earlier ad is destroyed before the new request replaces
            // it.
            if (mController != null) {
                mController.destroyAd();
                mController = null;
            }
            properties = null;
            properties = new NGAVideoProperties(activity, KrqManager.getInstance().getAppid(), adUnitId);
            properties.setListener(this);
            ngasdk.loadAd(properties);
            Logger.d("uc load video.");
        }else{
            Logger.v("load Error:"+videoLoadStatus);
            if(videoLoadStatus == VIDEO_LOAD_STATUS_LOADING){
                KrqSdkProxy.onEvent("UC-加载失败-加载中",null);
                listener.onError(VIDEO_LOAD_ERROR_LOADING, "load error, videoAd is loading");
            }else {
                KrqSdkProxy.onEvent("UC-加载失败-已加载",null);
                listener.onError(VIDEO_LOAD_ERROR_IS_LOADED, "load error, videoAd is loaded.");
            }
        }
    }

    @Override
    public void show() {
        //尝试播放视频
        Logger.d("uc try to show video.");
        // With no ready controller the show fails at once and no load is started here.
        if(mController == null){
            validBool = false;
            listener.show(false);
            return;
        }
        KrqSdkProxy.onEvent("UC-尝试播放",null);
        if (mController.hasCacheAd()) {
            //如果有缓存的视频，直接播放
            videoLoadStatus = VIDEO_LOAD_STATUS_DEFAULT;
            showStepBool = true;
            mController.showAd();
        }else{
            Logger.d("uc video is not loaded.");
            KrqSdkProxy.onEvent("UC-播放失败-已失效",null);
            // The cached ad is gone, so status is set to failed, which lets the load() below start
            // a fresh request instead of reporting the ad as already loaded.
            videoLoadStatus = VIDEO_LOAD_STATUS_LOADED_FAIL;
            listener.show(false);
            load();
        }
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

    @Override
    public void onCompletedAd() {
        Logger.d("uc video onCompletedAd");
        // This only marks the reward as earned; onCloseAd passes the flag to listener.onClose and
        // then clears it.
        rewardValidBool = true;
    }

    @Override
    public void onShowAd() {
        Logger.d("uc video onShowAd");
        listener.show(true);
        // Playback has started, so a later onErrorAd is no longer treated as a failed show.
        showStepBool = false;
        KrqSdkProxy.onEvent("UC-播放成功",null);
    }

    @Override
    public void onClickAd() {
        Logger.d("uc video onClickAd");
    }

    @Override
    public void onCloseAd() {
        Logger.d("uc video onCloseAd");
        listener.onClose(rewardValidBool);
        rewardValidBool = false;
        videoLoadStatus = VIDEO_LOAD_STATUS_DEFAULT;
        KrqSdkProxy.onEvent("UC-看完关闭",null);
        validBool = false;
        mController = null;
        // Status is idle here, so unless load() runs first, this delayed load() requests a new ad.
        // The Handler posts 800 ms later on the looper of the calling thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                load();
            }
        },800);
    }

    @Override
    public void onErrorAd(int errCode, String errMsg) {
        Logger.d("uc video onErrorAd:%d %s",errCode,errMsg);
        validBool = false;
        listener.onError(errCode,errMsg);
        videoLoadStatus = VIDEO_LOAD_STATUS_LOADED_FAIL;
        String event = "UC-加载失败";
        // showStepBool is true only between show() and onShowAd, so an error in that window also
        // tells the listener the show failed and is logged under the playback event name.
        if(showStepBool){
            listener.show(false);
            showStepBool = false;
            event = "UC-播放失败";
        }
        try {
            JSONObject jsonObject = new JSONObject();
            // errCode is stored as a string, so for example -1 is sent as "-1".
            jsonObject.put("errCode",""+errCode);
            jsonObject.put("errMsg",errMsg);
            KrqSdkProxy.onEvent(event,jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mController = null;
        // Status is already failed here, so the load() posted below passes the gate and requests a
        // new ad.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                load();
            }
        },800);
    }

    @Override
    public void onRequestAd() {
        Logger.d("uc video onRequestAd");
    }

    @Override
    public <T extends NGAdController> void onReadyAd(T controller) {
        Logger.d("uc video is ready.");
        // The cast expects the SDK to pass a video controller to this video listener; any other
        // NGAdController type would throw ClassCastException.
        mController = (NGAVideoController) controller;
        validBool = true;
        listener.onLoad();
        videoLoadStatus = VIDEO_LOAD_STATUS_LOADED_SUCCESS;
        KrqSdkProxy.onEvent("uc-加载成功",null);
    }
}
