package app.ui;

import java.util.HashMap;
import java.util.Map;

/**
 * What an export shares between its handlers: the row keys of the elements (the id map), the
 * export options, whether the "Tagged Values" sheet is written, and for a report the report's
 * settings.
 */
public class ExportContext {
    private final ExportIdMap idMap = new ExportIdMap();
    private final ExportProperties options = new ExportProperties();
    /**
     * Tagged values are exported unless this is turned off.
     */
    private boolean enabled = true;
    private ReportInfo reportInfo;

    public ExportContext() {
    }

    public ExportContext(ReportInfo reportInfo) {
        this.reportInfo = reportInfo;
    }

    public ExportIdMap getIdMap() {
        return idMap;
    }

    public ExportProperties getOptions() {
        return options;
    }

    /** Whether the tagged values are exported. */
    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Elements mirrored from a referenced project are left out, unless the model includes the
     * referenced ones.
     */
    public boolean isIncluded(ModelElement element) {
        ModelSession session = element.getModelRepository();
        // A mirrored element with no model repository is left out.
        return !element.isMirrorModeElement() || (session != null && session.includesReferenced());
    }

    public ReportInfo getReportInfo() {
        return reportInfo;
    }

    /**
     * Null until setContext is called.
     */
    private ModelContext2 context;

    /** A report export's context: the project (its settings) and the report. */
    public ExportContext(ProjectContext settings, Project project, double zoom, DocumentBody model, javax.swing.JComponent canvas) {
        // Of the report's arguments, only the report info and the project settings are kept.
        this(model.getReportInfo());
        this.project = settings;
    }

    public ModelContext2 getContext() {
        return context;
    }

    public void setContext(ModelContext2 context) {
        this.context = context;
    }

    /**
     * Values shared by one export, one per name; setting a name again replaces its value.
     */
    private final Map attributes = new HashMap();

    /**
     * One resolver per export, shared by all of its parts.
     */
    private final LinkResolver linkResolver = new LinkResolver();

    /**
     * Set only by the report constructor or setProject; otherwise null.
     */
    private ProjectContext project;

    /**
     * A value the export's parts share, such as "env_project_exporter_output" (the publisher).
     */
    public Object getAttribute(String name) {
        return attributes.get(name);
    }

    public void setAttribute(String name, Object value) {
        attributes.put(name, value);
    }

    public LinkResolver getLinkResolver() {
        return linkResolver;
    }

    /**
     * The project exported.
     */
    public ProjectContext getProject() {
        return project;
    }

    public void setProject(ProjectContext project) {
        this.project = project;
    }
}
