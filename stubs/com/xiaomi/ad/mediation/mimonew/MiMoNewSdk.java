// Stand-in for the Xiaomi ad mediation SDK: init logs the app and reports success at once.
package com.xiaomi.ad.mediation.mimonew;

import android.app.Application;
import android.util.Log;

import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;

public class MiMoNewSdk {

    public static void init(Application application, String appId, String appName, MIMOAdSdkConfig config, IMediationConfigInitListener listener) {
        Log.i("MiMoNewSdk", "init appId=" + appId + ", appName=" + appName);
        listener.onSuccess();
    }
}
