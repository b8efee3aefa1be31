package app.ui;

/**
 * The flow of events a view of the flow-of-events editor shows.
 */
public class FlowDescriptor {
    final UseCase flow;

    /** The session the flow belongs to. */
    final ModelSession document;

    public FlowDescriptor(UseCase flow) {
        this.flow = flow;
        // Read once here, so it stays the session the flow had when the descriptor was made.
        this.document = flow.getModelRepository();
    }

    public UseCase getFlow() {
        return flow;
    }
}
