/*
 * Callback interfaces, one per ad kind, that a single game object can implement together; only
 * rewarded videos report errors, loading and closing, while banners and native ads report just the
 * outcome of a show.
 */
package com.velvabex.ad;

/**
 * The listeners through which the game hears from the Krq*Ad wrappers.
 */
public class KrqAdAgent {

    public interface RewardedVideoAdListener {
        void onError(int code, String message);

        void onLoad();

        /**
         * Reports how a load request ended; the tests record onLoad just before it for each
         * request.
         */
        void load(boolean success);

        void show(boolean success);

        void onClose(boolean reward);
    }

    public interface BannerAdListener {
        void show(boolean success);
    }

    public interface InterstitialAdListener {
        void load(boolean success);

        void show(boolean success);
    }

    public interface NativeAdListener {
        void show(boolean success);
    }
}
