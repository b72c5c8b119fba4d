/*
 * Logs an error whose message is "exception", or "exception: load" when extra is "load".
 */
package com.lorradex.monitor;

import com.lorradex.log.Logger;

public class ExceptionReporter {
    public static void report(String tag, String extra, Throwable e) {
        Logger.logException(tag, "exception" + (extra == null ? "" : ": " + extra), e);
    }
}
