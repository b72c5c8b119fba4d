/*
 * Keeps one shared static JSON object; each getEnvJson call creates it if still null, refreshes
 * its use_mediation flag from the SDK config, and returns that same object.
 */
package com.lorradex.telemetry;

import com.lorradex.log.Logger;

import org.json.JSONObject;

@com.lorradex.meta.Marker(value = {0, 1, 157, 52})
public class EnvJson {

    public static JSONObject envJson;

    public static JSONObject getEnvJson() {
        if (envJson == null) {
            envJson = new JSONObject();
        }

        try {
            envJson.put("use_mediation", com.lorradex.core.SdkConfig.getInstance().isUseMediation());
        } catch (Throwable e) {
            Logger.logError("Tmee_TTEnvUtils", "getEvnJson error:" + e.toString());
        }

        return envJson;
    }
}
