package app.ui;

/**
 * One step of a model-to-code sync.
 */
public interface SyncAction {
    /**
     * Runs this step with the sync's shared context, callbacks and options.
     */
    void perform(ModelSyncContext context, LoadCallback callback, ProgressListener listener, ModelSession session,
            SyncOptions options, SyncListener syncListener);
}
