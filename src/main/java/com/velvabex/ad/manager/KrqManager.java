/*
 * Keeps one shared manager that starts the MiMo ad SDK once and remembers the app id it was given.
 * initSdk stores the id and passes its string to the SDK. The SDK's success callback sets the flag
 * that isInit reports, so isInit stays false until that asynchronous callback fires.
 */
package com.velvabex.ad.manager;

import android.app.Application;
import android.text.TextUtils;

import com.velvabex.ad.model.AdAppId;
import com.velvabex.lib.util.Logger;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

public class KrqManager {
    /**
     * Created lazily on the first getInstance call.
     */
    private static KrqManager instance;

    public static KrqManager getInstance() {
        if (instance == null) {
            instance = new KrqManager();
        }
        return instance;
    }

    /**
     * Set only by the success callback; a failure leaves it false, so a later initSdk call tries
     * again.
     */
    private boolean hasInit = false;
    private AdAppId adAppId;

    public void initSdk(Application application, AdAppId appId) {
        // Stored before the empty-id and already-initialised checks, so getAppid reflects the
        // latest call even when init is skipped.
        adAppId = appId;
        initXiaoMi(application, appId.getAdAppId());
    }

    public String getAppid() {
        return adAppId.getAdAppId();
    }

    public boolean isInit() {
        return hasInit;
    }

    private void initXiaoMi(Application application, String appId) {
        if (TextUtils.isEmpty(appId)) {
            Logger.e("小米广告APPId为空");
            return;
        }
        if (hasInit) {
            Logger.e("小米广告已经初始化");
            return;
        }
        MiMoNewSdk.init(application, appId, "悟空修仙",
                new MIMOAdSdkConfig.Builder()
                        .setDebug(false)
                        .setStaging(false)
                        .build(), new IMediationConfigInitListener() {
                    @Override
                    public void onSuccess() {
                        hasInit = true;
                        Logger.d("KrqManager initXiaoMi success.");
                    }

                    @Override
                    public void onFailed(int i) {
                        Logger.e("XiaomiAd init onFailed:" + i);
                    }
                });
    }
}
