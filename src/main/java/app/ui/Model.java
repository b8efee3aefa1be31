package app.ui;

/**
 * A model element as the image map writer reads it: type, nickname, properties and sub-diagrams.
 */
public interface Model {
    /**
     * Read by the image map writer to pick a link per element.
     */
    String getModelType();

    String getNickname();

    ModelProperty getModelPropertyByName(String name);

    MetaModelElementCollection getModelPropertyAsCompositeMetaModelElementCollection(String name);

    int subDiagramCount();

    ContentNode[] toSubDiagramArray();
}
