package app.ui;

/**
 * The user's choices for a code sync.
 */
public interface SyncOptions {
}
