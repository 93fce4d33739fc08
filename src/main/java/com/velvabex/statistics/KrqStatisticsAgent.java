/*
 * Static entry point that routes the app's statistics calls to the TalkingData wrapper, taking the
 * app id and channel from KrqParam. initSdk must run before any event is sent, because the wrapper
 * drops events until its own initialisation has succeeded. onEvent turns a label string into a
 * parameter map before forwarding it.
 */
package com.velvabex.statistics;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.velvabex.lib.util.KrqUtils;
import com.velvabex.sdk.model.KrqParam;
import com.velvabex.statistics.sdk.TalkingData;

import java.util.Map;

import org.json.JSONObject;

public class KrqStatisticsAgent {

        public static void initSdk(Application application) {
                // Repeated calls do nothing after the first success, while an empty id or channel
                // makes the wrapper log an error and stay uninitialised.
                TalkingData.initSdk(application, KrqParam.td_app_id, KrqParam.appChannel);
        }

        public static void onResume(Activity activity) {
        }

        public static void onPause(Activity activity) {
        }

        public static void onPageStart(Activity activity, String pageName) {
                TalkingData.onPageStart(activity, pageName);
        }

        public static void onPageEnd(Activity activity, String pageName) {
                TalkingData.onPageEnd(activity, pageName);
        }

        public static void registerEvent(String channel, String id, boolean success) {

        }

        public static void loginEvent(String id) {
        }

        public static void activeEvent(Application application, String eventId, String desc, String label, String value, boolean autoExposure) {
                int reportChannel = KrqParam.report_channel;
        }

        public static void payEvent(String actId, String payType, String payWay, int payNum, String productId, String productType, boolean success, int errorCode) {
        }

        public static void onEvent(Activity activity, String eventId, String label) {
                Map<String, Object> map = null;
                // A null or empty label skips parsing and sends the event with null parameters.
                if (!TextUtils.isEmpty(label)) {
                        try {
                                // Any exception from parsing is swallowed and the map is reset to
                                // null, so a malformed label still reports the event, just without
                                // parameters.
                                map = KrqUtils.convertToHashMap(label);
                        } catch (Exception e) {
                                //TODO 需要错误处理机制
                                map = null;
                        }
                }
                TalkingData.onEvent(activity, eventId, map);
        }

        public static void eventBegin(Activity activity, String eventId, String label) {
        }

        public static void eventEnd(Activity activity, String eventId, String label) {
        }

        public static void reportCustomProperty(Activity activity, JSONObject jsonObject) {
        }

}
