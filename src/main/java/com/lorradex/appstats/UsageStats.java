package com.lorradex.appstats;

// Usage totals of the last 7 days, in ms, and the current start session number.
public class UsageStats {
    public static volatile long appUse7Duration;
    public static volatile long appIdle7Duration;
    public static volatile int startSession;

    public static long getAppUse7Duration() {
        return appUse7Duration;
    }

    public static long getAppIdle7Duration() {
        return appIdle7Duration;
    }

    public static int getStartSession() {
        return startSession;
    }
}
