// Stand-in for the Xiaomi ad mediation SDK's banner loader: a load gives one banner bound to the config's container.
package com.xiaomi.ad.mediation.bannerad;

import android.content.Context;
import android.util.Log;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

import java.util.Collections;
import java.util.List;

public class MMAdBanner {
    private final String adUnitId;

    public MMAdBanner(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void load(MMAdConfig config, BannerAdListener listener) {
        Log.i("MMAdBanner", "load " + adUnitId);
        listener.onBannerAdLoaded(Collections.singletonList(new MMBannerAd(config.getContainer())));
    }

    public interface BannerAdListener {
        void onBannerAdLoaded(List<MMBannerAd> list);

        void onBannerAdLoadError(MMAdError error);
    }
}
