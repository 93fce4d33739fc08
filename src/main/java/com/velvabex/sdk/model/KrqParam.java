package com.velvabex.sdk.model;

/**
 * Settings read from assets/krq_config.json by KrqSdkAgent.attachBaseContext; empty until then.
 */
public class KrqParam {
    public static String td_app_id = "";
    public static String appChannel = "";
    public static int report_channel = 0;
    public static String xm_ad_app_id = "";
}
