package app.ui;

/**
 * The flow of events a view of the flow-of-events editor shows.
 */
public class FlowDescriptor {
    final UseCase flow;

    public FlowDescriptor(UseCase flow) {
        this.flow = flow;
    }

    public UseCase getFlow() {
        return flow;
    }
}
