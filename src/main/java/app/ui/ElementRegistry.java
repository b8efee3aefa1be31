package app.ui;

import javax.swing.ImageIcon;

/**
 * Names and icons of model and diagram types: "ClassDiagram" is shown as "Class Diagram", with
 * the type's icon.
 */
public class ElementRegistry {
    /**
     * The shared instance has no session.
     */
    private static final ElementRegistry instance = new ElementRegistry();

    /** The diagram types an element may own as sub-diagrams. */
    public static final String[] SUB_DIAGRAM_TYPES = {
        "ClassDiagram", "UseCaseDiagram", "ActivityDiagram", "SequenceDiagram", "StateMachineDiagram",
        "ComponentDiagram", "DeploymentDiagram", "RequirementDiagram",
        "ArchiMateDiagram", "DTBDecisionTableEditorDiagram", "GridDiagram", "MatrixDiagram", "UseCaseDescriptionDiagram",
        "BusinessProcessDiagram"
    };

    private final ModelSession session;

    private ElementRegistry() {
        this(null);
    }

    /** The names and icons as the session's texts show them (the flow-of-events editor's). */
    public ElementRegistry(ModelSession session) {
        this.session = session;
    }

    public static ElementRegistry instance() {
        return instance;
    }

    public String getDisplayName(String type) {
        // A space goes between a lowercase letter and the capital after it, so "ClassDiagram"
        // becomes "Class Diagram" but "DTBDecisionTableEditorDiagram" becomes "DTBDecision Table
        // Editor Diagram".
        return Localizer.getInstance().translate(type.replaceAll("([a-z])([A-Z])", "$1 $2"));
    }

    public ImageIcon getIcon(String type) {
        return IconManager.getInstance().getModelTypeIcon(type);
    }
}
