/*
 * Drives KrqRewardedVideoAd with the TT and CPM unions over Xiaomi and UC sources, checking the
 * Calls list, each SDK's log lines and the private idx field. It covers a full Xiaomi load, play
 * and reward, a fall-back to the UC unit when the first id is empty, the rotation index after
 * shows, and the sources themselves refusing a second load and reloading an expired UC controller.
 */
package com.velvabex.ad.sdk;

import static android.os.Looper.getMainLooper;
import static com.velvabex.Logs.count;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.velvabex.Calls;
import com.velvabex.ad.model.AdParam;
import com.velvabex.ad.model.AdUnion;
import com.velvabex.ad.uc.UCRewardVideoAdSdk;
import com.velvabex.ad.xiaomi.XMRewardVideoAdSdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;

import cn.sirius.nga.properties.NGAVideoController;

@RunWith(RobolectricTestRunner.class)
public class RewardedVideoTest {
    private final Calls calls = new Calls();
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private KrqRewardedVideoAd ad(String... adUnitIds) {
        ArrayList<AdParam> adParams = new ArrayList<>();
        for (String adUnitId : adUnitIds) {
            adParams.add(new AdParam(adUnitId));
        }
        // Every wrapper here gets both unions, TT first, and one AdParam per id in the order
        // given.
        return new KrqRewardedVideoAd(activity, new ArrayList<>(asList(AdUnion.TT, AdUnion.CPM)), adParams, calls);
    }

    private static int idx(KrqRewardedVideoAd ad) throws Exception {
        // idx is private, so it is read by reflection; renaming the field breaks these tests.
        Field idx = KrqRewardedVideoAd.class.getDeclaredField("idx");
        idx.setAccessible(true);
        return idx.getInt(ad);
    }

    @Test
    public void xiaomiVideoLoadsPlaysAndRewards() {
        KrqRewardedVideoAd ad = ad("xm-unit");
        ad.load();
        ad.show(1);
        assertEquals(asList("onLoad", "load(true)", "onLoad", "show(true)", "onClose(true)"), calls.list);

        // After a close the played video is gone, so the next load asks for a new one.
        calls.list.clear();
        ad.load();
        // After a close, load is expected to report load(false) even though a second request for
        // xm-unit goes out.
        assertEquals(asList("onLoad", "load(false)"), calls.list);
        assertEquals(2, count("MMAdRewardVideo", "load xm-unit"));
    }

    @Test
    public void ucVideoPlaysFromTheSecondParamAndReloadsAfterClose() {
        KrqRewardedVideoAd ad = ad("", "uc-unit");
        ad.show(1);
        // The empty first id gives -404; the video then comes from the UC unit without an explicit
        // load.
        assertEquals(asList("onError(-404)", "onLoad", "show(true)", "onClose(true)"), calls.list);
        // The UC request carries the configured ad app id from the settings file together with the
        // second unit id.
        assertEquals(1, count("NGASDK", "loadAd appId=YOUR_XM_AD_APP_ID, posId=uc-unit"));
        // Advances the main looper: at 799 ms after the close no second UC request has gone out;
        // one more millisecond, 800 in total, brings it.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(799));
        assertEquals(1, count("NGASDK", "posId=uc-unit"));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(2, count("NGASDK", "posId=uc-unit"));
    }

    @Test
    public void rotationMovesOnlyOnAShowAndWraps() throws Exception {
        KrqRewardedVideoAd ad = ad("xm-unit");
        ad.show(5);
        // With one param, show(5) is expected to leave idx at 1, and show(0) after a load to leave
        // it at 0.
        assertEquals(1, idx(ad));
        ad.load();
        ad.show(0);
        assertEquals(0, idx(ad));

        calls.list.clear();
        KrqRewardedVideoAd none = ad("");
        none.show(1);
        // With the only unit empty, the show fails and idx stays at 0.
        assertEquals(asList("onError(-404)", "show(false)"), calls.list);
        assertEquals(0, idx(none));
    }

    @Test
    public void sourcesRefuseALoadWhenLoadedAndReloadAnExpiredUcAd() {
        XMRewardVideoAdSdk xm = new XMRewardVideoAdSdk(activity, "xm-unit", calls);
        xm.init();
        xm.load();
        UCRewardVideoAdSdk uc = new UCRewardVideoAdSdk(activity, "uc-unit", calls);
        uc.init();
        uc.load();
        // Each source already loads in init, so the explicit load is refused with -5001 while an
        // ad is held.
        assertEquals(asList("onLoad", "onError(-5001)", "onLoad", "onError(-5001)"), calls.list);

        calls.list.clear();
        NGAVideoController expired = new NGAVideoController(uc);
        // A destroyed controller handed in as ready makes show report false and start a new load.
        expired.destroyAd();
        uc.onReadyAd(expired);
        uc.show();
        assertEquals(asList("onLoad", "show(false)", "onLoad"), calls.list);
    }
}
