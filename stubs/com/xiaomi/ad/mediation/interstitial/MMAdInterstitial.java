// Stand-in for the Xiaomi ad mediation SDK's full-screen interstitial loader: a load gives one ad.
package com.xiaomi.ad.mediation.interstitial;

import android.content.Context;
import android.util.Log;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

/**
 * Load logs unit and size, then at once reports one new ad, never an error.
 */
public class MMAdInterstitial {
    private final String adUnitId;

    public MMAdInterstitial(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void load(MMAdConfig config, InterstitialAdListener listener) {
        Log.i("MMAdInterstitial", "load " + adUnitId + " " + config.imageWidth + "x" + config.imageHeight);
        listener.onInterstitialAdLoaded(new MMInterstitialAd());
    }

    public interface InterstitialAdListener {
        void onInterstitialAdLoaded(MMInterstitialAd ad);

        void onInterstitialAdLoadError(MMAdError error);
    }
}
