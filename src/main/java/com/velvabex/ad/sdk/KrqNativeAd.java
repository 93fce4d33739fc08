/*
 * Builds native ad sources from the ad params, with only the first param producing one, and
 * forwards show, position, hide and destroy calls to them on the UI thread. show rotates through
 * config with idx to choose a preferred union and shows the first ready source of it. If none is
 * ready it falls back to any ready source, and calls listener.show(false) when there is none.
 * Along the way it requests loads for the sources it passes over.
 */
package com.velvabex.ad.sdk;

import android.app.Activity;

import com.velvabex.ad.KrqAdAgent;
import com.velvabex.ad.model.AdParam;
import com.velvabex.ad.model.AdUnion;
import com.velvabex.ad.proxy.NativeAdSdk;
import com.velvabex.ad.xiaomi.XMNativeAdSdk;

import java.util.ArrayList;

public class KrqNativeAd {
    private Activity activity;
    private KrqAdAgent.NativeAdListener listener;
    private ArrayList<NativeAdSdk> adList = new ArrayList<>();
    private int idx = 0;
    private ArrayList<AdUnion> config;

    public KrqNativeAd(Activity activity, ArrayList<AdUnion> union, ArrayList<AdParam> adParams, int viewType, int style, int width, int height, KrqAdAgent.NativeAdListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.config = union;
        for (int i = 0; i < adParams.size(); i++) {
            AdParam adParam = adParams.get(i);
            NativeAdSdk adSdk = null;
            // Only the first entry gets an ad source (Xiaomi)
            if (i == 0) {
                // The source starts at position 0, 0 with the given size; setLeft and setTop move
                // it afterwards.
                adSdk = new XMNativeAdSdk(activity, adParam.getAdUnitId(), width, height, 0, 0, listener);
            }
            if (adSdk != null) {
                adList.add(adSdk);
            }
        }
        // Init is posted first, so calls posted later from the same thread run after it.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (NativeAdSdk adSdk : adList) {
                    adSdk.init();
                }
            }
        });
    }

    public void show() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdUnion adUnion = AdUnion.CPM;
                // When idx is past the end of config, including an empty config, CPM is used,
                // which matches every source.
                if (config.size() > idx) {
                    adUnion = config.get(idx);
                }

                for (NativeAdSdk adSdk : adList) {
                    if (adUnion == AdUnion.CPM || adUnion == adSdk.getUnionType()) {
                        if (adSdk.isValid()) {
                            adSdk.show();
                            // Advance and wrap: config [A, B] with idx 1 shows B, then idx becomes
                            // 2, which resets to 0.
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

                // Fallback pass: shows any ready source without moving idx, and loads only the
                // sources the first pass skipped.
                for (NativeAdSdk adSdk : adList) {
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

    /**
     * Runs for each source on the UI thread; with no sources it does nothing.
     */
    public void setLeft(int left) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (NativeAdSdk adSdk : adList) {
                    adSdk.setLeft(left);
                }
            }
        });
    }

    public void setTop(int top) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (NativeAdSdk adSdk : adList) {
                    adSdk.setTop(top);
                }
            }
        });
    }

    public void hide() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (NativeAdSdk adSdk : adList) {
                    adSdk.hide();
                }
            }
        });
    }

    public void destroy() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (NativeAdSdk adSdk : adList) {
                    adSdk.destroy();
                }
            }
        });
    }

}
