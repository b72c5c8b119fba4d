/*
 * Holds the show key naming one ad display, set once at construction and never changed.
 */
package com.lorradex.ad;

public class AdModel {
    private final String showKey;

    public AdModel(String showKey) {
        this.showKey = showKey;
    }

    public String getShowKey() {
        return showKey;
    }
}
