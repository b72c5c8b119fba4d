/*
 * Holds the feature allow list JSON array fixed at construction; the getter returns that array
 * object itself.
 */
package com.lorradex.settings;

import org.json.JSONArray;

public class SdkSettings {
    private final JSONArray featureAllowList;

    public SdkSettings(JSONArray featureAllowList) {
        this.featureAllowList = featureAllowList;
    }

    public JSONArray getFeatureAllowList() {
        return featureAllowList;
    }
}
