package app.ui;

/**
 * A property value naming an element by id (or a shape, by its diagram and id: the shape path)
 * and by name, for when the id no longer finds it.
 */
public class ModelElementReference {
    private final String elementId;
    private final String elementName;
    private final String[] shapePath;

    public ModelElementReference(String elementId, String elementName, String[] shapePath) {
        this.elementId = elementId;
        this.elementName = elementName;
        // A null path becomes an empty array, so getShapePath never returns null. A given array is
        // kept as passed.
        this.shapePath = shapePath == null ? new String[0] : shapePath;
    }

    public String getElementId() {
        return elementId;
    }

    public String getElementName() {
        return elementName;
    }

    public String[] getShapePath() {
        return shapePath;
    }
}
