/*
 * Static wrappers over android.util.Log at info and error level; logException passes the throwable
 * so its stack trace is logged too.
 */
package com.lorradex.log;

import android.util.Log;

public class Logger {
    public static void logInfo(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void logError(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void logException(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }
}
