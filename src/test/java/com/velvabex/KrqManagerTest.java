/*
 * Checks KrqManager's singleton init: an empty app id leaves it uninitialised and never reaches
 * the Xiaomi SDK, while a real id initialises it once, and a repeat call logs a note instead of
 * initialising again.
 */
package com.velvabex;

import static com.velvabex.Logs.count;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.velvabex.ad.manager.KrqManager;
import com.velvabex.ad.model.AdAppId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KrqManagerTest {

    @Test
    public void emptyAppIdIsRefusedAndSuccessIsNotRepeated() {
        Application application = RuntimeEnvironment.getApplication();
        KrqManager manager = KrqManager.getInstance();
        // An empty id must be refused before the SDK logs any init.
        manager.initSdk(application, new AdAppId(""));
        assertFalse(manager.isInit());
        assertEquals(0, count("MiMoNewSdk", "init"));

        manager.initSdk(application, new AdAppId("app"));
        // A second call with the same id must leave the SDK init count at one and log the
        // already-initialised note once.
        manager.initSdk(application, new AdAppId("app"));
        assertTrue(manager.isInit());
        assertEquals(1, count("MiMoNewSdk", "init appId=app"));
        assertEquals(1, count("KrqSdk", "小米广告已经初始化"));
    }
}
