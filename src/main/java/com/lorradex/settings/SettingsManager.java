/*
 * Static volatile slot for the current SdkSettings, null until setSettings is first called.
 */
package com.lorradex.settings;

public class SettingsManager {
    private static volatile SdkSettings settings;

    public static SdkSettings getSettings() {
        return settings;
    }

    public static void setSettings(SdkSettings value) {
        settings = value;
    }
}
