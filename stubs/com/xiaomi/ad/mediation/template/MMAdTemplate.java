// Stand-in for the Xiaomi ad mediation SDK's template ad loader: a load gives one ad bound to the config's container.
package com.xiaomi.ad.mediation.template;

import android.content.Context;
import android.util.Log;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

import java.util.Collections;
import java.util.List;

public class MMAdTemplate {
    private final String adUnitId;

    public MMAdTemplate(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, TemplateAdListener listener) {
        Log.i("MMAdTemplate", "load " + adUnitId);
        listener.onTemplateAdLoaded(Collections.singletonList(new MMTemplateAd(config.getContainer())));
    }

    public interface TemplateAdListener {
        void onTemplateAdLoaded(List<MMTemplateAd> list);

        void onTemplateAdLoadError(MMAdError error);
    }
}
