package app.ui;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * What the licence of this run unlocks: flags (1 licensed, 2 evaluation, 3 academic) and the
 * licence and feature names.
 */
public class FeatureRegistry {

    private static FeatureRegistry instance;

    private final Set flags = new HashSet();

    private final List names = new ArrayList();

    /**
     * The instance is made lazily, and synchronized so that all threads share one.
     */
    public static synchronized FeatureRegistry getInstance() {
        if (instance == null)
            instance = new FeatureRegistry();
        return instance;
    }

    public synchronized void addFlag(int flag) {
        // Adding the same flag twice has no effect.
        flags.add(Integer.valueOf(flag));
    }

    public synchronized boolean hasFlag(int flag) {
        return flags.contains(Integer.valueOf(flag));
    }

    public synchronized void addName(String name) {
        // Null and repeated names are ignored, so the list holds each name at most once.
        if (name != null && !names.contains(name))
            names.add(name);
    }

    public synchronized boolean hasName(String name) {
        return names.contains(name);
    }
}
