package app.ui;

/**
 * The use case and session the views of a flow-of-events editor work on.
 */
public class FlowSupport {
    final FeatureType useCase;

    final ModelSession session;

    /**
     * Shared by the views; neither field changes after construction.
     */
    public FlowSupport(FeatureType useCase, ModelSession session) {
        this.useCase = useCase;
        this.session = session;
    }
}
