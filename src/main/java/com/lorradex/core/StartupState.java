package com.lorradex.core;

import java.util.concurrent.atomic.AtomicBoolean;

public class StartupState {
    // Set when the app came back from the background instead of starting cold.
    public static final AtomicBoolean hotStart = new AtomicBoolean();
}
