package app.ui;

import java.util.Properties;

/**
 * What the pages of a published project share: the project and the env_* settings (folders,
 * file names, pane names).
 */
public class ReportContext {
    private final ProjectContext project;

    private final Properties settings;

    public ReportContext(ProjectContext project, Properties settings) {
        this.project = project;
        this.settings = settings;
    }

    public ProjectContext getProjectContext() {
        return project;
    }

    /**
     * The project the session belongs to; the published project when it has none.
     */
    public ProjectContext getProjectContext(ModelSession session) {
        // Falls back to the published project when the session is null or has no project.
        return session == null || session.getProject() == null ? project : session.getProject();
    }

    public Object getSettingValue(String name) {
        // Both getters read the same property; either gives null when the name is not set.
        return settings.getProperty(name);
    }

    public String getSettingText(String name) {
        return settings.getProperty(name);
    }

    Properties getSettings() {
        return settings;
    }

    /**
     * Whether the element's pages are published: an element mirrored from a referenced project
     * only when its model includes the referenced ones.
     */
    public boolean isIncluded(ModelElement element) {
        ModelSession session = element.getModelRepository();
        // An element of the project itself always passes. A mirrored one passes only with a
        // session that includes referenced projects, so a null session excludes it.
        return !element.isMirrorModeElement() || (session != null && session.includesReferenced());
    }

    /**
     * Null until setRegistry runs; until then no diagram is included and no element is linkable.
     */
    private Registry registry;

    public Registry getRegistry() {
        return registry;
    }

    public void setRegistry(Registry registry) {
        this.registry = registry;
    }

    /**
     * Whether the diagram's page is published.
     */
    public boolean isIncluded(ContentNode diagram) {
        return registry != null && registry.getLink(diagram, true) != null;
    }

    /**
     * Whether the element has a page of its own.
     */
    public boolean isLinkable(ModelElement element) {
        return registry != null && registry.findLocation(element) != null;
    }
}
