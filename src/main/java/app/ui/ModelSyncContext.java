package app.ui;

/**
 * What the actions of one model-to-code sync share.
 */
public interface ModelSyncContext {
}
