package com.velvabex.lib.util;

import android.util.Log;

/**
 * Writes to android.util.Log under one tag. The message is used as a format only when arguments
 * are given; d and v print only while debug is on, e always.
 */
public class Logger {
    private static final String TAG = "KrqSdk";
    private static boolean debug = false;

    public static void setDebug(boolean debug) {
        Logger.debug = debug;
    }

    public static void d(String msg, Object... args) {
        if (debug) {
            Log.d(TAG, format(msg, args));
        }
    }

    public static void v(String msg, Object... args) {
        if (debug) {
            Log.v(TAG, format(msg, args));
        }
    }

    public static void e(String msg, Object... args) {
        Log.e(TAG, format(msg, args));
    }

    private static String format(String msg, Object... args) {
        return args.length == 0 ? msg : String.format(msg, args);
    }
}
