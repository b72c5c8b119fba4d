package com.lorradex.telemetry;

import android.os.Handler;
import android.os.HandlerThread;

// One background thread for building and handing on telemetry events.
public class TelemetryThread {
    private static volatile Handler handler;

    public static synchronized Handler getHandler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("lorradex_telemetry");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }
}
