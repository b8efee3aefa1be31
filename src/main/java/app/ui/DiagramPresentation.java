package app.ui;

/**
 * A diagram as it is shown: its display options and the shape types it holds.
 */
public class DiagramPresentation {
    private final ContentNode diagram;

    private final PresentationSettings settings;

    public DiagramPresentation(ContentNode diagram) {
        this.diagram = diagram;
        this.settings = new PresentationSettings(diagram);
    }

    public PresentationSettings getSettings() {
        return settings;
    }

    /**
     * True when the diagram shows a shape of the given type.
     */
    public boolean supportsShapeType(String shapeType) {
        // True as soon as one document of the type exists. None gives false.
        return diagram.getDocuments(shapeType).length > 0;
    }
}
