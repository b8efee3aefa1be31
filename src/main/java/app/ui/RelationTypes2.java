package app.ui;

/**
 * The diagram types whose shapes the hierarchical Excel layout lists under their diagrams.
 */
public class RelationTypes2 {
    /**
     * Names must match the diagram's model type exactly.
     */
    public static final String[] diagramTypes = { "ClassDiagram", "ERDiagram", "ORMDiagram", "RequirementDiagram",
        "StateDiagram", "PackageDiagram", "ComponentDiagram", "DeploymentDiagram", "BusinessProcessDiagram",
        "UseCaseDiagram", "ActivityDiagram" };

    private RelationTypes2() {
    }
}
