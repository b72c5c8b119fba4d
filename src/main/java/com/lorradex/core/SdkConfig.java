/*
 * Process-wide singleton with one volatile flag for mediation use, so a value written on one
 * thread is seen by reads on any other.
 */
package com.lorradex.core;

public class SdkConfig {
    private static final SdkConfig INSTANCE = new SdkConfig();

    private volatile boolean useMediation;

    public static SdkConfig getInstance() {
        return INSTANCE;
    }

    public boolean isUseMediation() {
        return useMediation;
    }

    public void setUseMediation(boolean useMediation) {
        this.useMediation = useMediation;
    }
}
