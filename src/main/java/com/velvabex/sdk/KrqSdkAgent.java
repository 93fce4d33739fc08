/*
 * Copies the settings from a JSON asset into the KrqParam statics and then starts statistics and
 * ads with them. attachBaseContext has to run before initSdk, because initSdk reads
 * KrqParam.xm_ad_app_id when it builds the AdAppId for KrqManager. Statistics are started before
 * ads.
 */
package com.velvabex.sdk;

import android.app.Application;
import android.content.Context;

import com.velvabex.ad.manager.KrqManager;
import com.velvabex.ad.model.AdAppId;
import com.velvabex.lib.util.Logger;
import com.velvabex.sdk.model.KrqParam;
import com.velvabex.statistics.KrqStatisticsAgent;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Entry point that the Application calls: reads the settings, then starts statistics and ads.
 */
public class KrqSdkAgent {
    private static final String CONFIG_FILE = "krq_config.json";

    public static void attachBaseContext(Context context) {
        // try-with-resources closes the asset stream on every path, including a failed open or
        // parse.
        try (InputStream in = context.getAssets().open(CONFIG_FILE)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int n;
            // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            JSONObject config = new JSONObject(out.toString("UTF-8"));
            // optString and optInt do not throw on a missing key, so a file that lacks some keys
            // still fills the ones it has and the rest get the library defaults.
            KrqParam.td_app_id = config.optString("td_app_id");
            KrqParam.appChannel = config.optString("appChannel");
            KrqParam.report_channel = config.optInt("report_channel");
            KrqParam.xm_ad_app_id = config.optString("xm_ad_app_id");
        } catch (IOException | JSONException e) {
            // Only the open, the read and the JSONObject constructor can throw here, all before
            // any field is assigned, so a failure leaves every KrqParam field unchanged.
            Logger.e("读取配置文件%s失败:%s", CONFIG_FILE, e.getMessage());
        }
    }

    public static void setDebug(boolean debug) {
        Logger.setDebug(debug);
    }

    public static void initSdk(Application application) {
        KrqStatisticsAgent.initSdk(application);
        KrqManager.getInstance().initSdk(application, new AdAppId(KrqParam.xm_ad_app_id));
    }
}
