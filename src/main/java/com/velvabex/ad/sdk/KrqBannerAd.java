/*
 * Builds banner ad sources from the ad params and drives them together on the UI thread; only the
 * first param yields a source, so the list holds zero or one. show picks a preferred union from
 * config in round-robin order via idx and shows the first matching source that is ready. Otherwise
 * it requests loads and falls back to any ready source, and it reports show(false) to the listener
 * when none is ready. Every public method posts its work with runOnUiThread, so all source calls
 * happen on that thread.
 */
package com.velvabex.ad.sdk;

import android.app.Activity;

import com.velvabex.ad.KrqAdAgent;
import com.velvabex.ad.model.AdParam;
import com.velvabex.ad.model.AdUnion;
import com.velvabex.ad.proxy.BannerAdSdk;
import com.velvabex.ad.xiaomi.XMBannerAdSdk;

import java.util.ArrayList;

public class KrqBannerAd {
    private Activity activity;
    private KrqAdAgent.BannerAdListener listener;
    private ArrayList<BannerAdSdk> adList = new ArrayList<>();
    private int idx = 0;
    private ArrayList<AdUnion> config;

    public KrqBannerAd(Activity activity, ArrayList<AdUnion> union, ArrayList<AdParam> adParams, int x, int y, int width, int height, int screenWidth, KrqAdAgent.BannerAdListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.config = union;
        for (int i = 0; i < adParams.size(); i++) {
            AdParam adParam = adParams.get(i);
            BannerAdSdk adSdk = null;
            // Only the first entry gets an ad source (Xiaomi)
            if (i == 0) {
                // Arguments go as width, height, then x, y, unlike the constructor's order.
                adSdk = new XMBannerAdSdk(activity, adParam.getAdUnitId(), width, height, x, y, listener);
            }
            if (adSdk != null) {
                adList.add(adSdk);
            }
        }
        // Init is posted like every later call, so it runs before shows posted afterwards from the
        // same thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (BannerAdSdk adSdk : adList) {
                    adSdk.init();
                }
            }
        });
    }

    public void show() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // CPM matches every source; it is the default when idx is past the end of config,
                // for example with an empty config.
                AdUnion adUnion = AdUnion.CPM;
                if (config.size() > idx) {
                    adUnion = config.get(idx);
                }

                for (BannerAdSdk adSdk : adList) {
                    if(adUnion == AdUnion.CPM || adUnion == adSdk.getUnionType()) {
                        if (adSdk.isValid()) {
                            adSdk.show();
                            // Round robin: with config [A, B] and each source ready, shows go A,
                            // B, A; when idx reaches the size it wraps to 0. A fallback show below
                            // leaves idx unchanged.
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

                // Sources not matching the preferred union get a load here, because matching ones
                // were already asked in the loop above; with CPM, none are loaded again.
                for (BannerAdSdk adSdk : adList) {
                    if (adSdk.isValid()) {
                        adSdk.show();
                        return;
                    } else if (adUnion != AdUnion.CPM && adUnion != adSdk.getUnionType()) {
                        adSdk.load();
                    }

                }
                listener.show(false);
            }
        });
    }

    public void setLeft(int left) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (BannerAdSdk adSdk : adList) {
                    adSdk.setLeft(left);
                }
            }
        });

    }

    public void setTop(int top) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (BannerAdSdk adSdk : adList) {
                    adSdk.setTop(top);
                }
            }
        });
    }

    public void hide() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (BannerAdSdk adSdk : adList) {
                    adSdk.hide();
                }
            }
        });
    }

    public void destroy() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (BannerAdSdk adSdk : adList) {
                    adSdk.destroy();
                }
            }
        });
    }
}
