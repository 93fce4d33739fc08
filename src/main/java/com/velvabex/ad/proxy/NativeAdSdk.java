/*
 * Lays a hidden frame of fixed size over the activity content and leaves a subclass to render an
 * ad view into it. show reveals the frame, hide conceals it, and setLeft and setTop move it by
 * editing the one layout params object and applying it again. init must run before show, hide or a
 * move, because only init creates the container. isValid turns true once the subclass has put a
 * view inside.
 */
package com.velvabex.ad.proxy;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.velvabex.ad.KrqAdAgent;

/**
 * Base for sources that render an ad into adContainer, a width x height frame placed at
 * positionX, positionY over the activity's content and hidden until show().
 */
public abstract class NativeAdSdk implements AdSdk {
    protected Activity activity;
    protected String adUnitId;
    protected int width;
    protected int height;
    protected FrameLayout adContainer;
    protected KrqAdAgent.NativeAdListener listener;
    /**
     * Built once in the constructor and kept, so setLeft and setTop change only one margin each
     * and keep the other margin and the size.
     */
    private FrameLayout.LayoutParams layoutParams;

    public NativeAdSdk(Activity activity, String adUnitId, int width, int height, int positionX, int positionY, KrqAdAgent.NativeAdListener listener) {
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.width = width;
        this.height = height;
        this.listener = listener;
        layoutParams = new FrameLayout.LayoutParams(width, height);
        layoutParams.leftMargin = positionX;
        layoutParams.topMargin = positionY;
    }

    public void init() {
        adContainer = new FrameLayout(activity);
        adContainer.setVisibility(View.GONE);
        // Adds the frame on top of the existing content, at the given margins and still hidden.
        activity.addContentView(adContainer, layoutParams);
    }

    public void load() {
        loadAd();
    }

    abstract protected void loadAd();

    /**
     * True while the container holds a rendered ad view.
     */
    public boolean isValid() {
        // A container that init has not created yet counts as not valid, the same as an empty one.
        return adContainer != null && adContainer.getChildCount() > 0;
    }

    public void show() {
        adContainer.setVisibility(View.VISIBLE);
        // Reports success whether or not any view has been rendered into the container.
        listener.show(true);
    }

    public void hide() {
        adContainer.setVisibility(View.GONE);
    }

    public void setLeft(int left) {
        layoutParams.leftMargin = left;
        // The params must be set again for the new margin to take effect in layout.
        adContainer.setLayoutParams(layoutParams);
    }

    public void setTop(int top) {
        layoutParams.topMargin = top;
        adContainer.setLayoutParams(layoutParams);
    }

    abstract public void destroy();
}
