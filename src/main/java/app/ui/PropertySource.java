package app.ui;

/**
 * What a row of the properties panel belongs to: a model element (its type and id), a shape (its
 * type, id and diagram's name), or the project itself (PROJECT).
 */
public class PropertySource {
    /** The project's own properties. */
    public static final PropertySource PROJECT = new PropertySource(null, null, null, null, null);

    private final String modelType;
    private final String modelElementId;
    private final String shapeType;
    private final String shapeId;
    private final String diagramName;

    public PropertySource(String modelType, String modelElementId, String shapeType, String shapeId, String diagramName) {
        this.modelType = modelType;
        this.modelElementId = modelElementId;
        this.shapeType = shapeType;
        this.shapeId = shapeId;
        this.diagramName = diagramName;
    }

    /**
     * The source of a model element's properties.
     */
    public PropertySource(ModelElement element) {
        // The element must not be null. The shape fields and the diagram name stay null.
        this(element.getModelType(), element.getId(), null, null, null);
    }

    public String getModelType() {
        return modelType;
    }

    public String getModelElementId() {
        return modelElementId;
    }

    public String getShapeType() {
        return shapeType;
    }

    public String getShapeId() {
        return shapeId;
    }

    public String getDiagramName() {
        return diagramName;
    }
}
