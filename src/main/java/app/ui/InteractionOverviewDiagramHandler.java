package app.ui;

/**
 * Export handler for Interaction Overview Diagrams.
 */

public class InteractionOverviewDiagramHandler extends BaseDiagramHandler {
    /**
     * Control nodes are the only types listed for rows on interaction overview diagrams.
     */
    @Override
    protected String[] getHandledTypes() {
        return new String[] { "ForkNode", "MergeNode", "JoinNode" };
    }
}
