package app.ui;

/**
 * What a new view on a diagram is to be: an element or connector of a model type, in a kind
 * (notation); create makes the model element and its view for the document.
 */
public class ShapeTemplate<T> {

    private final String modelType;

    private final String kind;

    private final boolean connector;

    ShapeTemplate(String modelType, String kind, boolean connector) {
        this.modelType = modelType;
        this.kind = kind;
        this.connector = connector;
    }

    public T create(ModelDocument document) {
        // This cast is unchecked. If T does not match the object created, the ClassCastException
        // appears where the caller uses the result.
        return (T) (connector ? document.makeConnector(modelType, kind) : document.makeElement(modelType, kind));
    }
}
