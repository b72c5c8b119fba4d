package com.lorradex.appstats;

import android.os.Process;
import android.os.SystemClock;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AppTimeTracker {
    private static final AppTimeTracker INSTANCE = new AppTimeTracker();

    private final long sdkInitTimestamp = System.currentTimeMillis();
    // Time from process start to SDK init, in ms.
    private final long appColdStartupTime = SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime();
    private final Map<String, Long> showTimes = new ConcurrentHashMap<>();

    public static AppTimeTracker getInstance() {
        return INSTANCE;
    }

    // The first request for a show key records the current time as that ad's show time.
    public long getShowTime(String showKey) {
        if (showKey == null) {
            return 0;
        }
        Long time = showTimes.putIfAbsent(showKey, System.currentTimeMillis());
        return time != null ? time : showTimes.get(showKey);
    }

    public long getSdkInitTimestamp() {
        return sdkInitTimestamp;
    }

    public long getAppColdStartupTime() {
        return appColdStartupTime;
    }
}
