/*
 * Drives the native, banner and interstitial wrappers with one TT union and reads back the frame
 * that NativeAdSdk lays over the activity content. container() condenses size, margins, visibility
 * and child count into one string, so each step is checked with a single assert. The interstitial
 * test also counts the load requests logged under the MMAdInterstitial tag.
 */
package com.velvabex.ad.sdk;

import static com.velvabex.Logs.count;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.velvabex.Calls;
import com.velvabex.ad.model.AdParam;
import com.velvabex.ad.model.AdUnion;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AdViewsTest {
    private final Calls calls = new Calls();
    private final ArrayList<AdUnion> union = new ArrayList<>(asList(AdUnion.TT));
    private Activity activity;

    @Before
    public void setUp() {
        // A fresh activity for each test keeps its content free of containers from other tests.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static ArrayList<AdParam> adParams(String adUnitId) {
        return new ArrayList<>(asList(new AdParam(adUnitId)));
    }

    /**
     * Size, place, visibility and rendered views of the ad container laid over the content.
     */
    private String container() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The ad container is expected to be the first child of the content view.
        FrameLayout container = (FrameLayout) content.getChildAt(0);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
        return params.width + "x" + params.height + " at " + params.leftMargin + "," + params.topMargin
                + (container.getVisibility() == View.VISIBLE ? " shown " : " hidden ") + container.getChildCount();
    }

    @Test
    public void nativeAdShowsAtItsSizeAndMoves() {
        KrqNativeAd ad = new KrqNativeAd(activity, union, adParams("native-unit"), 1, 2, 600, 400, calls);
        ad.show();
        // Expected right after show: 600x400 at margins 0,0, visible, with one rendered view.
        assertEquals("600x400 at 0,0 shown 1", container());
        ad.setLeft(30);
        ad.setTop(40);
        ad.hide();
        // The moves keep the size, and hide keeps the rendered view.
        assertEquals("600x400 at 30,40 hidden 1", container());
        // Two show(true) entries are expected from this sequence.
        assertEquals(asList("show(true)", "show(true)"), calls.list);
    }

    @Test
    public void bannerShowsAtItsPlaceAndMoves() {
        KrqBannerAd ad = new KrqBannerAd(activity, union, adParams("banner-unit"), 10, 20, 300, 100, 1080, calls);
        // Construction alone is expected to render the banner into its hidden container at the
        // given margins.
        assertEquals("300x100 at 10,20 hidden 1", container());
        ad.show();
        assertEquals("300x100 at 10,20 shown 1", container());
        ad.setLeft(50);
        ad.setTop(60);
        ad.hide();
        assertEquals("300x100 at 50,60 hidden 1", container());
        // Only the explicit show reports, once.
        assertEquals(asList("show(true)"), calls.list);
    }

    @Test
    public void interstitialLoadsShowsAndLoadsTheNext() {
        KrqInterstitialAd ad = new KrqInterstitialAd(activity, union, adParams("interstitial-unit"), 720, 1280, calls);
        ad.load();
        ad.show();
        // Expected: load(true) twice before the show, then show(true), then the load(true) of the
        // request that onAdClosed starts.
        assertEquals(asList("load(true)", "load(true)", "show(true)", "load(true)"), calls.list);
        // Each request carries the unit id and the 720x1280 size that the wrapper passes into
        // MMAdConfig.
        assertEquals(2, count("MMAdInterstitial", "load interstitial-unit 720x1280"));
    }
}
