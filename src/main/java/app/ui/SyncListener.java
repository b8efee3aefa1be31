package app.ui;

/**
 * Hears the steps of a code sync.
 */
public interface SyncListener {
}
