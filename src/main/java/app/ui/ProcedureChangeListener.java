package app.ui;

/**
 * Marks the project changed when steps are added, removed or moved in the flow-of-events editor,
 * which changes what the testing procedures go through.
 */
class ProcedureChangeListener implements FlowViewListener {
    private final ProjectContext project;

    private final FeatureType useCase;

    ProcedureChangeListener(ProjectContext project, FeatureType useCase) {
        this.project = project;
        this.useCase = useCase;
    }

    public void nodeStructureChanged(FlowView view, FlowNode node) {
        // With no project nothing is marked; otherwise any structure change marks it, whatever the
        // node.
        if (project != null) {
            project.setModified(true);
        }
    }
}
