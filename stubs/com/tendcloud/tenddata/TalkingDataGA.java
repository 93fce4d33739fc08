// Stand-in for TalkingData's game analytics SDK: keeps the app id and channel, makes one device id
// per install, and records each event in the log.
package com.tendcloud.tenddata;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.Map;
import java.util.UUID;

/**
 * Keeps init values statically, stores one random device id in preferences per install, and only
 * logs events.
 */
public class TalkingDataGA {
    static final String TAG = "TalkingDataGA";
    private static Context context;
    private static String appId;
    private static String channel;

    public static void init(Context context, String appId, String channel) {
        TalkingDataGA.context = context.getApplicationContext();
        TalkingDataGA.appId = appId;
        TalkingDataGA.channel = channel;
        Log.i(TAG, "init appId=" + appId + ", channel=" + channel);
    }

    public static String getDeviceId() {
        return getDeviceId(context);
    }

    public static String getDeviceId(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("tdga", Context.MODE_PRIVATE);
        String deviceId = preferences.getString("device_id", null);
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
            preferences.edit().putString("device_id", deviceId).apply();
        }
        return deviceId;
    }

    public static void onEvent(String eventId, Map<String, Object> params) {
        Log.i(TAG, "onEvent [" + appId + "/" + channel + "] " + eventId + " " + params);
    }
}
