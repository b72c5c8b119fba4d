/*
 * Process-wide map from a strategy name to its list of strategies, backed by a ConcurrentHashMap
 * so register and get may run on different threads. get returns null for a name never registered
 * or since removed, and a null name throws in either method.
 */
package com.lorradex.features;

import com.lorradex.rule.Strategy;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StrategyRegistry {
    private static final StrategyRegistry INSTANCE = new StrategyRegistry();

    private final Map<String, List<Strategy>> strategies = new ConcurrentHashMap<>();

    public static StrategyRegistry getInstance() {
        return INSTANCE;
    }

    // A null list removes the strategies registered under name.
    public void register(String name, List<Strategy> list) {
        if (list == null) {
            strategies.remove(name);
        } else {
            strategies.put(name, list);
        }
    }

    public List<Strategy> get(String name) {
        return strategies.get(name);
    }
}
