package com.velvabex;

import static com.velvabex.Logs.count;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.velvabex.sdk.model.KrqParam;
import com.velvabex.statistics.KrqStatisticsAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * What happens before the SDKs are initialised: CustomApplication does not run here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BeforeInitTest {

    @Test
    public void statisticsDropEventsAndRefuseEmptySettings() {
        Application application = RuntimeEnvironment.getApplication();
        KrqStatisticsAgent.onEvent(null, "early", null);
        KrqStatisticsAgent.initSdk(application);
        KrqParam.td_app_id = "app";
        KrqStatisticsAgent.initSdk(application);
        KrqStatisticsAgent.onEvent(null, "late", null);
        assertEquals(1, count("KrqSdk", "TalkingData appId is empty"));
        assertEquals(1, count("KrqSdk", "TalkingData channel is empty"));
        assertEquals(0, ShadowLog.getLogsForTag("TalkingDataGA").size());
    }
}
