/*
 * Builds a new JSON object on each call from Build: brand, model, the Android release string, and
 * the integer SDK level under sdk_int.
 */
package com.lorradex.device;

import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoCollector {
    public static JSONObject collect() throws JSONException {
        JSONObject device = new JSONObject();
        device.put("brand", Build.BRAND);
        device.put("model", Build.MODEL);
        device.put("os_version", Build.VERSION.RELEASE);
        device.put("sdk_int", Build.VERSION.SDK_INT);
        return device;
    }
}
