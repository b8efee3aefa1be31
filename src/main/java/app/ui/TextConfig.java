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

    /**
     * The text rules of the diagram's labels.
     */
    public TextRules textRules() {
        // A new TextRules on each call, built from the repository holder of the diagram's
        // document.
        return new TextRules(ModelDocument.of(diagram).repositoryHolder());
    }

    public String defaultKind() {
        return diagram.getDiagramType();
    }
}
