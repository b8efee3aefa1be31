package app.ui;

import java.awt.Component;

/**
 * Local stand-in for usage statistics: notes each start and each use of a dialog in the log on
 * this machine and sends nothing anywhere.
 */
public class UsageTracker {

    /**
     * Writes to the log only.
     */
    public static void track(String product, String version) {
        Logger.debug("Usage (kept local): start of " + product + " " + version);
    }

    /**
     * Only the key is logged; the component is not used.
     */
    public static void record(String key, Component context) {
        Logger.debug("Usage (kept local): " + key);
    }
}
