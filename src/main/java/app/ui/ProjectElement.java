package app.ui;

/**
 * An element or diagram of a project file as the validator's trees and tabs show it: its id is
 * the key of its record tab.
 */
public class ProjectElement {
    final ProjectDatabase project;
    private final String key;
    private final String title;

    ProjectElement(ProjectDatabase project, String key, String title) {
        this.project = project;
        this.key = key;
        this.title = title;
    }

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Trees and tabs show toString, so the title is what the user sees, while the key stays
     * hidden.
     */
    public String toString() {
        return title;
    }
}
