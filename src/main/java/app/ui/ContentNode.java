package app.ui;

/**
 * A diagram: an id, a diagram type, a name and title, the session that holds it and the model
 * element it belongs to.
 */
public class ContentNode {
    private String id;

    private String diagramType;

    private String name;

    private ModelSession session;

    private ModelElement parentModel;

    public ContentNode() {
    }

    /**
     * Called by the session that makes or adds this diagram.
     */
    void attach(ModelSession owner, String diagramId, String type) {
        session = owner;
        id = diagramId;
        diagramType = type;
    }

    public String getId() {
        return id;
    }

    public String getDiagramType() {
        return diagramType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ModelSession getSession() {
        return session;
    }

    public ModelElement getParentModel() {
        return parentModel;
    }

    void setParentModel(ModelElement parentModel) {
        this.parentModel = parentModel;
    }

    public String toString() {
        return name == null ? diagramType + " " + id : name;
    }
}
