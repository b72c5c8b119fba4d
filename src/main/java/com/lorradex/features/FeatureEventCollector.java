/*
 * Process-wide singleton backed by a copy-on-write list, so collect can run on any thread while
 * another iterates. getEvents hands out that same live list, not a snapshot of it.
 */
package com.lorradex.features;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

// Keeps the feature events handed to it, in order.
public class FeatureEventCollector {
    private static final FeatureEventCollector INSTANCE = new FeatureEventCollector();

    private final List<JSONObject> events = new CopyOnWriteArrayList<>();

    public static FeatureEventCollector getInstance() {
        return INSTANCE;
    }

    public void collect(JSONObject event) {
        events.add(event);
    }

    public List<JSONObject> getEvents() {
        return events;
    }
}
