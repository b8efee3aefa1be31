package app.ui;

/**
 * A project that a project depends on, as its info text names it.
 */
public class ProjectDependency {
    /**
     * Set once at construction and read only within app.ui.
     */
    final String name;
    final String id;

    ProjectDependency(String name, String id) {
        this.name = name;
        this.id = id;
    }
}
