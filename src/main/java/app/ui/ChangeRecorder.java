package app.ui;

/**
 * Takes the properties a page is about to change, so the edit history can undo the change.
 */
public class ChangeRecorder {

    public void addProperty(ModelProperty property) {
        ChangeTracker tracker = ChangeTracker.getInstance();
        // This only checks active and paused; track also refuses while suspended or replaying.
        if (tracker.isActive() && !tracker.isPaused()) {
            tracker.record(property);
        }
    }
}
