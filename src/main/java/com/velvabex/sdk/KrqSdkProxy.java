package com.velvabex.sdk;

import com.velvabex.statistics.KrqStatisticsAgent;

/**
 * Lets the ad sources send statistics events; they have no activity to give.
 */
public class KrqSdkProxy {

    public static void onEvent(String eventId, String label) {
        KrqStatisticsAgent.onEvent(null, eventId, label);
    }
}
