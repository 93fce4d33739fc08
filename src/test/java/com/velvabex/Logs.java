package com.velvabex;

import org.robolectric.shadows.ShadowLog;

/**
 * Counts the lines logged under a tag that contain a text.
 */
public class Logs {

    public static int count(String tag, String text) {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) {
                n++;
            }
        }
        return n;
    }
}
