package app.ui;

import javax.swing.ImageIcon;

/**
 * Names and icons of model and diagram types: "ClassDiagram" is shown as "Class Diagram", with
 * the type's icon.
 */
public class ElementRegistry {
    private static final ElementRegistry instance = new ElementRegistry();

    /** The diagram types an element may own as sub-diagrams. */
    public static final String[] SUB_DIAGRAM_TYPES = {
        "ClassDiagram", "UseCaseDiagram", "ActivityDiagram", "SequenceDiagram", "StateMachineDiagram",
        "ComponentDiagram", "DeploymentDiagram", "RequirementDiagram",
        "ArchiMateDiagram", "DTBDecisionTableEditorDiagram", "GridDiagram", "UseCaseDescriptionDiagram",
        "BusinessProcessDiagram"
    };

    public static ElementRegistry instance() {
        return instance;
    }

    public String getDisplayName(String type) {
        return Localizer.getInstance().translate(type.replaceAll("([a-z])([A-Z])", "$1 $2"));
    }

    public ImageIcon getIcon(String type) {
        return IconManager.getInstance().getModelTypeIcon(type);
    }
}
