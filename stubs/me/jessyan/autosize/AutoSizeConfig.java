// Stand-in for AndroidAutoSize's AutoSizeConfig (not on Maven Central): keeps the activities excluded from screen adaptation; it adapts nothing.
package me.jessyan.autosize;

import java.util.HashSet;
import java.util.Set;

public final class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();
    private final ExternalAdaptManager externalAdaptManager = new ExternalAdaptManager();

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public ExternalAdaptManager getExternalAdaptManager() {
        return externalAdaptManager;
    }

    public static final class ExternalAdaptManager {
        private final Set<String> cancelAdaptList = new HashSet<>();

        public synchronized ExternalAdaptManager addCancelAdaptOfActivity(Class<?> targetClass) {
            cancelAdaptList.add(targetClass.getName());
            return this;
        }
    }
}
