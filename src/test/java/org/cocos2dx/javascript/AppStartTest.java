/*
 * Runs under the manifest's CustomApplication, so its startup has already run when each test
 * begins. It checks that ads, statistics and the Mi platform were each initialised once with the
 * ids from the settings file, and that an event label given as JSON text reaches TalkingData as a
 * map.
 */
package org.cocos2dx.javascript;

import static com.velvabex.Logs.count;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.velvabex.ad.manager.KrqManager;
import com.velvabex.statistics.KrqStatisticsAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appStartInitialisesAdsAndStatisticsFromSettings() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof CustomApplication);
        assertTrue(KrqManager.getInstance().isInit());
        assertEquals(1, count("MiMoNewSdk", "init appId=YOUR_XM_AD_APP_ID"));
        assertEquals(1, count("TalkingDataGA", "init appId=YOUR_TD_APP_ID, channel=YOUR_CHANNEL"));
        assertEquals(1, count("MiCommplatform", "Init appId=YOUR_MI_APP_ID"));
    }

    @Test
    public void eventLabelReachesTalkingDataAsMap() {
        KrqStatisticsAgent.onEvent(null, "level", "{\"level\":3}");
        // Text that is not a JSON object is expected to reach TalkingData with a null map, not to
        // fail the call.
        KrqStatisticsAgent.onEvent(null, "broken", "{level");
        assertEquals(1, count("TalkingDataGA", "level {level=3}"));
        assertEquals(1, count("TalkingDataGA", "broken null"));
    }
}
