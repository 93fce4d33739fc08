// Stand-in for the Xiaomi ad mediation SDK's rewarded video loader: a load gives one video.
package com.xiaomi.ad.mediation.rewardvideoad;

import android.content.Context;
import android.util.Log;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

/**
 * Load logs unit and size, then at once reports one new video, never an error.
 */
public class MMAdRewardVideo {
    private final String adUnitId;

    public MMAdRewardVideo(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void load(MMAdConfig config, RewardVideoAdListener listener) {
        Log.i("MMAdRewardVideo", "load " + adUnitId + " " + config.imageWidth + "x" + config.imageHeight);
        listener.onRewardVideoAdLoaded(new MMRewardVideoAd());
    }

    public interface RewardVideoAdListener {
        void onRewardVideoAdLoaded(MMRewardVideoAd ad);

        void onRewardVideoAdLoadError(MMAdError error);
    }
}
