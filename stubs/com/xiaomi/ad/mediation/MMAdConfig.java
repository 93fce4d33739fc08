// Stand-in for the Xiaomi ad mediation SDK's per-request settings.
package com.xiaomi.ad.mediation;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Both container setters share one field, so the last call wins.
 */
public class MMAdConfig {
    public int imageWidth;
    public int imageHeight;
    Activity rewardVideoActivity;
    ViewGroup container;

    public void setRewardVideoActivity(Activity activity) {
        rewardVideoActivity = activity;
    }

    public void setTemplateContainer(ViewGroup container) {
        this.container = container;
    }

    public void setBannerContainer(ViewGroup container) {
        this.container = container;
    }

    public ViewGroup getContainer() {
        return container;
    }
}
