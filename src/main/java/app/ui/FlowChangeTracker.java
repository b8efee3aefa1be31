package app.ui;

/**
 * Marks the project of a use case changed when a text or the order of its flow of events changes
 * in the flow-of-events editor, until released.
 */
class FlowChangeTracker implements ChangeHandler {
    /**
     * Not final, so release can drop it; after that, changes are ignored.
     */
    private FeatureType useCase;

    FlowChangeTracker(FeatureType useCase) {
        this.useCase = useCase;
    }

    public boolean isPreviewEnabled() {
        return false;
    }

    /**
     * Text changes and order changes are handled alike.
     */
    public void nodeChanged(FlowView view, FlowNode node) {
        changed();
    }

    public void nodeStructureChanged(FlowView view, FlowNode node) {
        changed();
    }

    private void changed() {
        // Any missing link in this chain means nothing is marked.
        if (useCase != null && useCase.getModelRepository() != null && useCase.getModelRepository().getProject() != null) {
            useCase.getModelRepository().getProject().setModified(true);
        }
    }

    public void release() {
        useCase = null;
    }
}
