/*
 * Runs under a plain Application so no startup code sets anything up. It checks that statistics
 * events sent before init are dropped, that statistics init refuses empty settings, and that
 * rewarded video and banner wrappers fail a show while KrqManager is uninitialised. Results are
 * read from the KrqSdk, TalkingDataGA and MMAdBanner log tags and from the Calls list.
 */
package com.velvabex;

import static com.velvabex.Logs.count;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;

import com.velvabex.ad.model.AdParam;
import com.velvabex.ad.model.AdUnion;
import com.velvabex.ad.sdk.KrqBannerAd;
import com.velvabex.ad.sdk.KrqRewardedVideoAd;

import com.velvabex.sdk.model.KrqParam;
import com.velvabex.statistics.KrqStatisticsAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;

/**
 * What happens before the SDKs are initialised: CustomApplication does not run here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BeforeInitTest {

    @Test
    public void statisticsDropEventsAndRefuseEmptySettings() {
        Application application = RuntimeEnvironment.getApplication();
        // Sent before any init; it must not reach the TalkingDataGA tag.
        KrqStatisticsAgent.onEvent(null, "early", null);
        KrqStatisticsAgent.initSdk(application);
        // Only the app id is filled, so the second init still meets an empty channel.
        KrqParam.td_app_id = "app";
        KrqStatisticsAgent.initSdk(application);
        KrqStatisticsAgent.onEvent(null, "late", null);
        // Each refusal is expected exactly once: the first init meets the empty app id, the second
        // meets the empty channel.
        assertEquals(1, count("KrqSdk", "TalkingData appId is empty"));
        assertEquals(1, count("KrqSdk", "TalkingData channel is empty"));
        // Neither the early nor the late event may reach TalkingData, since no init succeeded.
        assertEquals(0, ShadowLog.getLogsForTag("TalkingDataGA").size());
    }

    @Test
    public void rewardedVideoSourcesRefuseBeforeAdInit() {
        Calls calls = new Calls();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        KrqRewardedVideoAd ad = new KrqRewardedVideoAd(activity, new ArrayList<>(asList(AdUnion.TT)),
                new ArrayList<>(asList(new AdParam("xm-unit"), new AdParam("uc-unit"))), calls);
        ad.show(1);
        assertEquals(asList("onError(-404)", "onError(-404)", "show(false)"), calls.list);
    }

    @Test
    public void bannerIsNotShownBeforeAdInit() {
        Calls calls = new Calls();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        KrqBannerAd ad = new KrqBannerAd(activity, new ArrayList<>(asList(AdUnion.TT)),
                new ArrayList<>(asList(new AdParam("banner-unit"))), 0, 0, 300, 100, 1080, calls);
        ad.show();
        assertEquals(asList("show(false)"), calls.list);
        // No banner request may reach the SDK before ad init.
        assertEquals(0, count("MMAdBanner", "load"));
    }
}
