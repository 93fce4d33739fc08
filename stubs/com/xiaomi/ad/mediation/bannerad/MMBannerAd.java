// Stand-in for a loaded Xiaomi banner: showAd adds a plain view to its container, then reports shown.
package com.xiaomi.ad.mediation.bannerad;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class MMBannerAd {
    private final ViewGroup container;

    MMBannerAd(ViewGroup container) {
        this.container = container;
    }

    public void showAd(BannerAdInteractionListener listener) {
        View view = new View(container.getContext());
        view.setBackgroundColor(Color.DKGRAY);
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdShow();
    }

    public interface BannerAdInteractionListener {
        void onAdShow();

        void onAdClicked();

        void onAdDismissed();
    }
}
