package app.ui;

/**
 * A tool that places one shape type on diagrams and makes the views of its shapes.
 */
public abstract class AbstractPresentationTool implements PresentationFactory {

    private final String shapeType;

    protected AbstractPresentationTool(String shapeType, UmlAttribute type) {
        // The attribute type is not kept; only the shape type is.
        this.shapeType = shapeType;
    }

    public String getShapeType() {
        return shapeType;
    }
}
