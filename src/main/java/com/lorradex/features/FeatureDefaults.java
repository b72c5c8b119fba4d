package com.lorradex.features;

import java.util.Collections;
import java.util.Set;

public class FeatureDefaults {
    // Without an allow list from settings, no ad event type is reported.
    public static final Set<String> DEFAULT_TYPES = Collections.emptySet();
}
