/*
 * Application subclass that prepares multidex and the Krq SDK as soon as the base context is
 * attached. In onCreate it then initialises the Krq SDK, followed by the Xiaomi game center SDK
 * with its app id and key.
 */
package org.cocos2dx.javascript;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.velvabex.lib.util.Logger;
import com.velvabex.sdk.KrqSdkAgent;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnInitProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import java.util.List;

public class CustomApplication extends Application {

        @Override
        protected void attachBaseContext(Context base) {
                super.attachBaseContext(base);
                // Installed before any Krq SDK call so that classes in secondary dex files can
                // load on older Android versions.
                MultiDex.install(this);
                KrqSdkAgent.attachBaseContext(base);
                //调试模式
                KrqSdkAgent.setDebug(true);
        }

        @Override
        public void onCreate() {
                super.onCreate();
                KrqSdkAgent.initSdk(this);
                // 小米sdk
                MiAppInfo appInfo = new MiAppInfo();
                appInfo.setAppId("YOUR_MI_APP_ID");
                appInfo.setAppKey("YOUR_MI_APP_KEY");
                // Both callbacks only write to the log, and trackList and errorCode are not read.
                MiCommplatform.Init(this, appInfo, new OnInitProcessListener() {
                        @Override
                        public void finishInitProcess(List<String> trackList, int errorCode) {
                                Logger.d("小米联运SDK init success.");
                        }

                        @Override
                        public void onMiSplashEnd() {
                                Logger.d("小米闪屏页结束回调.");
                        }
                });
        }

}
