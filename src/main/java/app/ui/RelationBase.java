package app.ui;

/**
 * Base of the classes that add connectors to a diagram: bound to the diagram (a ContentNode),
 * it finds the shape there that shows a model element.
 */
public abstract class RelationBase {

    private RelationSource source;

    protected void bind(RelationSource source) {
        this.source = source;
    }

    /**
     * The shape on the bound diagram that shows the element and can take a connector's end, or
     * null when the diagram shows none.
     */
    protected ConnectorEnd findEnd(ModelElement element) {
        // Unbound, or bound to a source other than a ContentNode, gives null. The first matching
        // shape in diagram order wins, compared by identity.
        if (source instanceof ContentNode) {
            Document2[] shapes = ((ContentNode) source).getDocuments();
            for (int i = 0; i < shapes.length; i++) {
                if (shapes[i] instanceof ConnectorEnd && shapes[i].getElement() == element) {
                    return (ConnectorEnd) shapes[i];
                }
            }
        }
        return null;
    }
}
