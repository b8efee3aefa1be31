package app.ui;

/**
 * Keeps the user's choices of a panel, such as whether its preview shows.
 */
public interface ChangeHandler extends FlowViewListener {
    boolean isPreviewEnabled();

    /** The handler of a use case's flow-of-events editor: it marks the project changed. */
    static ChangeHandler create(FeatureType useCase) {
        // Each call makes a new tracker, so use cases share no state.
        return new FlowChangeTracker(useCase);
    }

    /** Stops handling; a handler that keeps nothing has nothing to do. */
    default void release() {
    }
}
