/*
 * Drives the rewarded-video sources built from the ad params on the UI thread. load reports
 * whether any source is ready and, if so, also fires onLoad. show takes a type that can pick a
 * union from config directly; otherwise it rotates through config with idx. It shows a ready
 * source of the chosen union, falls back to any ready source, and reports show(false) if none is
 * ready.
 */
package com.velvabex.ad.sdk;

import android.app.Activity;

import com.velvabex.ad.KrqAdAgent;
import com.velvabex.ad.model.AdParam;
import com.velvabex.ad.model.AdUnion;
import com.velvabex.ad.proxy.RewardedVideoAdSdk;
import com.velvabex.ad.uc.UCRewardVideoAdSdk;
import com.velvabex.ad.xiaomi.XMRewardVideoAdSdk;

import java.util.ArrayList;

public class KrqRewardedVideoAd {
    private Activity activity;
    private KrqAdAgent.RewardedVideoAdListener listener;
    private ArrayList<RewardedVideoAdSdk> adList = new ArrayList<>();
    private ArrayList<AdUnion> config;
    private int idx = 0;

    public KrqRewardedVideoAd(final Activity activity, ArrayList<AdUnion> union, ArrayList<AdParam> adParams, KrqAdAgent.RewardedVideoAdListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.config = union;
        // The first adParams entry creates a Xiaomi source and the second a UC source; later
        // entries create none, so adList holds at most two.
        for (int i = 0; i < adParams.size(); i++) {
            AdParam adParam = adParams.get(i);
            RewardedVideoAdSdk adSdk = null;
            if (i == 0) {
                adSdk = new XMRewardVideoAdSdk(activity, adParam.getAdUnitId(), listener);
            } else if (i == 1) {
                adSdk = new UCRewardVideoAdSdk(activity, adParam.getAdUnitId(), listener);
            }
            if (adSdk != null) {
                adList.add(adSdk);
            }
        }
        // Init is posted before any later calls from the same thread, so those run after it.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (RewardedVideoAdSdk adSdk : adList) {
                    adSdk.init();
                }
            }
        });
    }

    public void load() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // True if any source is already ready; sources that are not ready get a load
                // request, and this call does not wait for the result.
                boolean loadBool = false;
                for (RewardedVideoAdSdk ad : adList) {
                    if (ad.isValidBool()) {
                        loadBool = true;
                    } else {
                        ad.load();
                    }
                }
                listener.load(loadBool);
                if (loadBool) {
                    listener.onLoad();
                }
            }
        });
    }

    // 获取广告类型
    private AdUnion getAdUnion(int type) {
        // Returns the config entry equal to AdUnion.getType(type), or null when config has none,
        // which lets show fall back to rotation.
        for (AdUnion union : config) {
            if (union == AdUnion.getType(type)) {
                return union;
            }
        }
        return null;
    }

    public void show(int type) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // An explicit type wins over rotation, yet idx still advances after a preferred
                // show below. Example: with config [A, B], idx 0 and a type naming B, B is tried,
                // and on success idx becomes 1.
                AdUnion adUnion = getAdUnion(type);
                if (adUnion == null) {
                    // When idx is past the end of config, such as with an empty config, CPM is
                    // used and every source qualifies.
                    if (config.size() > idx) {
                        adUnion = config.get(idx);
                    } else {
                        adUnion = AdUnion.CPM;
                    }
                }

                for (RewardedVideoAdSdk adSdk : adList) {
                    if (adUnion == AdUnion.CPM || adSdk.getUnionType() == adUnion) {
                        if (adSdk.isValidBool()) {
                            adSdk.show();
                            idx++;
                            if (idx >= config.size()) {
                                idx = 0;
                            }
                            return;
                        } else {
                            adSdk.load();
                        }
                    }
                }

                // Fallback: the first ready source is shown without moving idx, and sources not of
                // the chosen union get the loads the first pass skipped.
                for (RewardedVideoAdSdk adSdk : adList) {
                    if (adSdk.isValidBool()) {
                        adSdk.show();
                        return;
                    } else if (adUnion != AdUnion.CPM && adSdk.getUnionType() != adUnion) {
                        adSdk.load();
                    }
                }
                // Reached only when no source is ready.
                listener.show(false);
            }
        });
    }

    public void destroy() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (RewardedVideoAdSdk adSdk : adList) {
                    adSdk.destroy();
                }
            }
        });
    }

}
