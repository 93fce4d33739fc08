/*
 * Thin wrapper around the TalkingData game analytics library that initialises it once and forwards
 * custom events, which are ignored until initialisation has succeeded.
 */
package com.velvabex.statistics.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.velvabex.lib.util.Logger;
import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TalkingDataGA;

import java.util.Map;

public class TalkingData {

    /**
     * Becomes true only after a full init, so an empty appId or channel leaves it false and a
     * later call can retry.
     */
    private static boolean mInit = false;

    public static void initSdk(Application application, String appId, String channel) {
        if (mInit) {
            return;
        }

        if (TextUtils.isEmpty(appId)) {
            Logger.e("TalkingData appId is empty");
            return;
        }
        if (TextUtils.isEmpty(channel)) {
            Logger.e("TalkingData channel is empty");
            return;
        }
        Logger.d("TalkingData initSdk: appId=" + appId + ", channel=" + channel);
        TalkingDataGA.init(application, appId, channel);
        // The account is keyed by the device id the library reports once init has run.
        TDGAAccount.setAccount(TalkingDataGA.getDeviceId());
        mInit = true;
    }

    public static String getDeviceId(Context context) {
        return TalkingDataGA.getDeviceId(context);
    }

    public static void onPageStart(Context context, String pageName) {
    }

    public static void onPageEnd(Context context, String pageName) {
    }

    public static void onEvent(Activity activity, String eventId, Map<String, Object> params) {
        // Events sent before a successful initSdk are dropped without logging.
        if (!mInit) {
            return;
        }

        Logger.d("TalkingData onEvent");
        TalkingDataGA.onEvent(eventId, params);
    }
}
