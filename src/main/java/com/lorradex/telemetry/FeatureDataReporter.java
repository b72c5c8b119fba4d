/*
 * Builds feature-telemetry events as JSON objects and hands each one to the FeatureEventCollector
 * singleton. Ad and custom events are built inside runnables posted to the TelemetryThread
 * handler, while runtime snapshots are built on the caller's thread. Ad events first pass a gate:
 * the set of allowed types comes from the settings allow-list, is cached in two static volatile
 * fields, and lets every type through when it contains "*". Failures are sent to ExceptionReporter
 * under one tag instead of being thrown.
 */
package com.lorradex.telemetry;

import android.os.Handler;
import android.text.TextUtils;

import com.lorradex.ad.AdModel;
import com.lorradex.settings.SettingsManager;
import com.lorradex.utils.DeviceUtils;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

@com.lorradex.meta.Marker(value = {0, 1, 157, 104})
public class FeatureDataReporter {
    // Parsed form of the array held in cachedFeatureArray. getAllowedFeatures replaces both fields
    // together and checks the array by reference, not by content.
    public static volatile Set<String> allowedFeatures;
    public static volatile JSONArray cachedFeatureArray;

    // Collects the session and app-usage values for the runtime snapshot, adding show_time only
    // when an ad model is given. If any step throws, filling stops there and the partly filled
    // object is still returned.
    private static JSONObject buildSessionInfo(final AdModel adModel, final int reqType) {
        JSONObject info = new JSONObject();
        try {
            // start_type is 0 when the hot-start flag is set and 1 otherwise.
            info.putOpt("start_type", com.lorradex.core.StartupState.hotStart.get() ? 0 : 1);
            info.putOpt("session_ad_index", DeviceUtils.sessionAdIndex.get());
            if (adModel != null) {
                info.putOpt("show_time", com.lorradex.appstats.AppTimeTracker.getInstance().getShowTime(adModel.getShowKey()));

            }

            info.putOpt("sdk_init_timestamp", com.lorradex.appstats.AppTimeTracker.getInstance().getSdkInitTimestamp());
            info.putOpt("app_cold_startup_time", com.lorradex.appstats.AppTimeTracker.getInstance().getAppColdStartupTime());
            // Use time is read once so both fields share it. For example, idle 3000 plus use 2000
            // gives app_total_7_duration 5000 and app_use_7_duration 2000.
            long useDuration = com.lorradex.appstats.UsageStats.getAppUse7Duration();
            info.putOpt("app_total_7_duration", com.lorradex.appstats.UsageStats.getAppIdle7Duration() + useDuration);
            info.putOpt("app_use_7_duration", useDuration);
            info.putOpt("start_session", com.lorradex.appstats.UsageStats.getStartSession());

            info.putOpt("req_type", reqType);
        } catch (Throwable e) {
            com.lorradex.monitor.ExceptionReporter.report("s_feature_data_v2", null, e);
        }
        return info;
    }

    // Copies each key with a non-empty name from source into target, overwriting keys target
    // already has. A key that throws is reported and skipped so the rest still copy; a null on
    // either side makes this a no-op.
    private static void copyAllFields(JSONObject target, JSONObject source) {
        if (target == null || source == null) {
            return;
        }
        Iterator<String> keys = source.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (!TextUtils.isEmpty(key)) {
                try {
                    target.putOpt(key, source.opt(key));
                } catch (Throwable e) {
                    com.lorradex.monitor.ExceptionReporter.report("s_feature_data_v2", null, e);
                }
            }
        }
    }

    // With no settings or no allow-list, the FeatureDefaults set is returned and the cache is left
    // untouched.
    private static Set<String> getAllowedFeatures() {
        JSONArray featureArray;
        if (SettingsManager.getSettings() != null) {
            featureArray = SettingsManager.getSettings().getFeatureAllowList();
        } else {
            featureArray = null;
        }
        if (featureArray == null) {
            return com.lorradex.features.FeatureDefaults.DEFAULT_TYPES;
        }
        Set<String> set = allowedFeatures;
        // This is an identity check: a new array with the same contents still causes a reparse,
        // and the same array object is never reparsed.
        if (set != null && cachedFeatureArray == featureArray) {
            return set;
        }
        // 未命中缓存 → 解析 JSONArray 构建 HashSet
        Set<String> features = new HashSet<>();
        // Entries that read as empty strings are skipped.
        for (int i = 0; i < featureArray.length(); i++) {
            String feature = featureArray.optString(i, null);
            if (!TextUtils.isEmpty(feature)) {
                features.add(feature);
            }
        }
        // Each cache miss overwrites both fields, so only the most recent array and its set are
        // kept.
        cachedFeatureArray = featureArray;
        allowedFeatures = features;

        return features;
    }

    // Sends two events on the caller's thread, without the allow-list gate: a device snapshot
    // (source 3) and a runtime snapshot (source 4). Each has its own try block, so a failure in
    // the first does not stop the second.
    public static void reportRuntimeSnapshot(final AdModel adModel, final int reqType) {
        JSONObject event;
        try {
            event = new JSONObject();
            event.putOpt("event_source", 3);
            event.putOpt("type", "device_snapshot");
            event.putOpt("ts", System.currentTimeMillis());
            event.putOpt("device", com.lorradex.device.DeviceInfoCollector.collect());
            com.lorradex.features.FeatureEventCollector.getInstance().collect(event);
        } catch (Throwable e) {
            com.lorradex.monitor.ExceptionReporter.report("s_feature_data_v2", null, e);
        }
        try {
            event = new JSONObject();
            event.putOpt("event_source", 4);
            event.putOpt("type", "runtime_snapshot");
            event.putOpt("ts", System.currentTimeMillis());
            event.putOpt("runtime", buildSessionInfo(adModel, reqType));
            com.lorradex.features.FeatureEventCollector.getInstance().collect(event);
        } catch (Throwable e) {
            com.lorradex.monitor.ExceptionReporter.report("s_feature_data_v2", null, e);
        }
    }

    // If TelemetryThread has no handler, the runnable is dropped without running and without any
    // report.
    private static void runOnHandler(Runnable runnable) {
        Handler handler = TelemetryThread.getHandler();
        if (handler == null) {
            return;
        }
        handler.post(runnable);
    }

    // The type check runs before posting, so rejected types never reach the handler.
    public static void reportAdEvent(final String eventType, final String requestId, final String extraJson) {
        if (TextUtils.isEmpty(eventType)) {
            return;
        }
        if (!isFeatureEnabled(eventType)) {
            return;
        }
        runOnHandler(new Runnable() {
            @Override
            public void run() {
                int slotType;
                try {
                    String reqId = requestId;
                    // extraJson fills req_id only when requestId is empty. For example, an empty
                    // requestId with extraJson {"req_id":"r1","ad_slot_type":5} gives ad_info
                    // {req_id:r1, ad_slot_type:5}, and no extraJson gives slot type 0.
                    if (TextUtils.isEmpty(extraJson)) {
                        slotType = 0;
                    } else {
                        // Malformed extraJson throws here; the error is reported and no event is
                        // sent.
                        JSONObject extra = new JSONObject(extraJson);
                        if (TextUtils.isEmpty(reqId)) {
                            reqId = extra.optString("req_id");
                        }
                        slotType = extra.optInt("ad_slot_type", 0);
                    }
                    JSONObject event = new JSONObject();
                    event.putOpt("event_source", 2);
                    event.putOpt("type", eventType);
                    event.putOpt("ts", System.currentTimeMillis());
                    JSONObject adInfo = new JSONObject();
                    adInfo.putOpt("req_id", reqId);
                    adInfo.putOpt("ad_slot_type", slotType);
                    event.putOpt("ad_info", adInfo);
                    com.lorradex.features.FeatureEventCollector.getInstance().collect(event);
                } catch (Throwable e) {
                    com.lorradex.monitor.ExceptionReporter.report("s_feature_data_v2", null, e);
                }
            }
        });
    }

    // Only an empty type is rejected; custom events skip the allow-list gate.
    public static void reportCustomEvent(final String eventType, final JSONObject data) {
        if (TextUtils.isEmpty(eventType)) {
            return;
        }
        runOnHandler(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject event = new JSONObject();
                    event.putOpt("event_source", 5);
                    event.putOpt("type", eventType);
                    event.putOpt("ts", System.currentTimeMillis());
                    // Data is merged after the standard fields, so keys such as ts or type in data
                    // overwrite them.
                    FeatureDataReporter.mergeJson(event, data);
                    com.lorradex.features.FeatureEventCollector.getInstance().collect(event);
                } catch (Throwable e) {
                    com.lorradex.monitor.ExceptionReporter.report("s_feature_data_v2", null, e);
                }
            }
        });
    }

    public static void mergeJson(JSONObject target, JSONObject source) {
        copyAllFields(target, source);
    }

    // If building or reading the set throws, the error is reported and the type is treated as
    // enabled.
    private static boolean isFeatureEnabled(String eventType) {
        try {
            Set<String> features = getAllowedFeatures();
            if (features.contains("*")) {
                return true;
            }
            return features.contains(eventType);
        } catch (Throwable e) {
            com.lorradex.monitor.ExceptionReporter.report("s_feature_data_v2", null, e);
            return true;
        }
    }
}
