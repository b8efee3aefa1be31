package app.ui;

/**
 * The settings of a diagram's document: the kind (notation) new shapes on it take, the diagram's
 * type.
 */
public class TextConfig {

    private final ContentNode diagram;

    public TextConfig(ContentNode diagram) {
        this.diagram = diagram;
    }

    public String defaultKind() {
        return diagram.getDiagramType();
    }
}
