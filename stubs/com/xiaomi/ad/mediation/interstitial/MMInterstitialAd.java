// Stand-in for a loaded Xiaomi full-screen interstitial: showAd reports it shown, then closed.
package com.xiaomi.ad.mediation.interstitial;

import android.app.Activity;

public class MMInterstitialAd {
    private InterstitialAdInteractionListener listener;

    public void setInteractionListener(InterstitialAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        listener.onAdShown();
        listener.onAdClosed();
    }

    public interface InterstitialAdInteractionListener {
        void onAdShown();

        void onAdClosed();
    }
}
