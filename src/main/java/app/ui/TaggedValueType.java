package app.ui;

/**
 * The kind of model value a mapper works on ("TaggedValue") in a project.
 */
public class TaggedValueType {
    /**
     * Both are fixed at construction: a type belongs to one project context.
     */
    private final String name;
    private final ProjectContext context;

    public TaggedValueType(String name, ProjectContext context) {
        this.name = name;
        this.context = context;
    }

    public String getName() {
        return name;
    }

    public ProjectContext getContext() {
        return context;
    }
}
