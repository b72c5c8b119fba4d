package com.lorradex.utils;

import java.util.concurrent.atomic.AtomicInteger;

public class DeviceUtils {
    // Number of ads shown in this session.
    public static final AtomicInteger sessionAdIndex = new AtomicInteger();
}
