package com.lorradex.envelope;

import org.json.JSONObject;

public class EnvelopeParser {
    // The payload sits under "data", as an object or as JSON text. A body without "data" is the
    // payload itself unless requireEnvelope is set. Null when there is no payload.
    public static String unwrap(JSONObject body, boolean requireEnvelope) {
        Object data = body.opt("data");
        if (data instanceof JSONObject) {
            return data.toString();
        }
        if (data instanceof String) {
            return (String) data;
        }
        return requireEnvelope ? null : body.toString();
    }
}
