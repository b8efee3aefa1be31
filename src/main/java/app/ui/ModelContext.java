package app.ui;

/**
 * Where a copied element goes: the project and the model element at the top of its model.
 */
public class ModelContext {
    /**
     * Package-visible fields, read directly by the copying code.
     */
    final ProjectContext project;

    final ModelElement root;

    public ModelContext(ProjectContext project, ModelElement root) {
        this.project = project;
        this.root = root;
    }
}
