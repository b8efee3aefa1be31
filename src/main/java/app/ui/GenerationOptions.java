package app.ui;

/**
 * The settings a database code generation dialog works with.
 */
public class GenerationOptions {

    /**
     * All three start null and stay null until their setter runs, so a getter may return null.
     */
    private ModelSession schema;
    private DatabaseSource source;
    private ProjectContext projectContext;

    public ModelSession getSchema() {
        return schema;
    }

    public void setSchema(ModelSession schema) {
        this.schema = schema;
    }

    public DatabaseSource getSource() {
        return source;
    }

    public void setSource(DatabaseSource source) {
        this.source = source;
    }

    public ProjectContext getProjectContext() {
        return projectContext;
    }

    public void setProjectContext(ProjectContext projectContext) {
        this.projectContext = projectContext;
    }
}
