/*
 * Builds interstitial ad sources from the ad params, creating one only for the first param, and
 * runs every operation on the UI thread. load tells the listener whether any source is already
 * ready and starts loads for the rest. show takes the preferred union from config by a round-robin
 * index and shows a ready source of that union. Failing that, it falls back to any ready source
 * before reporting show(false).
 */
package com.velvabex.ad.sdk;

import android.app.Activity;

import com.velvabex.ad.KrqAdAgent;
import com.velvabex.ad.model.AdParam;
import com.velvabex.ad.model.AdUnion;
import com.velvabex.ad.proxy.InterstitialAdSdk;
import com.velvabex.ad.xiaomi.XMInterstitialAdSdk;

import java.util.ArrayList;

public class KrqInterstitialAd {
    private Activity activity;
    private KrqAdAgent.InterstitialAdListener listener;
    private int idx = 0;
    private ArrayList<InterstitialAdSdk> adList = new ArrayList<>();
    private ArrayList<AdUnion> config;

    public KrqInterstitialAd(Activity activity, ArrayList<AdUnion> union, ArrayList<AdParam> adParams, int width, int height, KrqAdAgent.InterstitialAdListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.config = union;
        for (int i = 0; i < adParams.size(); i++) {
            AdParam adParam = adParams.get(i);
            InterstitialAdSdk adSdk = null;
            // Only the first entry gets an ad source (Xiaomi)
            if (i == 0) {
                adSdk = new XMInterstitialAdSdk(activity, adParam.getAdUnitId(), width, height, listener);
            }
            if (adSdk != null) {
                adList.add(adSdk);
            }
        }
        // Posted to the UI thread like all later calls, so init comes before any load or show
        // posted afterwards from the same thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (InterstitialAdSdk adSdk : adList) {
                    adSdk.init();
                }
            }
        });
    }

    public void load() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                boolean loadBool = false;
                for (InterstitialAdSdk ad : adList) {
                    if (ad.isValid()) {
                        loadBool = true;
                    } else {
                        ad.load();
                    }
                }
                // The flag reflects readiness before these new loads complete; with no sources it
                // is false.
                listener.load(loadBool);
            }
        });
    }

    public void show() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Without a config entry at idx, CPM is used and every source qualifies.
                AdUnion adUnion = AdUnion.CPM;
                if (config.size() > idx) {
                    adUnion = config.get(idx);
                }
                for (InterstitialAdSdk adSdk : adList) {
                    if (adUnion == AdUnion.CPM || adSdk.getUnionType() == adUnion) {
                        if (adSdk.isValid()) {
                            adSdk.show();
                            // Only a preferred-union show moves idx; for example, with config [A],
                            // idx goes to 1 and wraps back to 0.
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

                for (InterstitialAdSdk adSdk : adList) {
                    if (adSdk.isValid()) {
                        adSdk.show();
                        return;
                    } else if (adUnion != AdUnion.CPM && adSdk.getUnionType() != adUnion) {
                        adSdk.load();
                    }
                }
                listener.show(false);
            }
        });
    }

    /**
     * Posted like the other calls, so it runs after any show already queued.
     */
    public void destroy() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (InterstitialAdSdk adSdk : adList) {
                    adSdk.destroy();
                }
            }
        });
    }
}
