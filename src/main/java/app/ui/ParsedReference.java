package app.ui;

/**
 * A reference qualified by its project; resolved when both parts are given.
 */
public class ParsedReference {
    private final String project;

    private final String name;

    public ParsedReference(String project, String name) {
        this.project = project;
        this.name = name;
    }

    public String getProject() {
        return project;
    }

    public String getName() {
        return name;
    }

    public boolean isResolved() {
        // Parts made only of whitespace leave it unresolved; neither part may be null here.
        return project.trim().length() > 0 && name.trim().length() > 0;
    }
}
