package app.ui;

/**
 * Marks the project changed when a step's text changes in the flow-of-events editor.
 */
class StepChangeListener implements FlowViewListener {
    private final ProjectContext project;

    private final FeatureType useCase;

    StepChangeListener(ProjectContext project, FeatureType useCase) {
        this.project = project;
        this.useCase = useCase;
    }

    public void nodeChanged(FlowView view, FlowNode node) {
        // Only step nodes mark the project. With no project, nothing is marked.
        if (project != null && node.item.getType() == FlowItem.STEP) {
            project.setModified(true);
        }
    }
}
