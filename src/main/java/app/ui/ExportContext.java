package app.ui;

import java.util.Properties;

/**
 * What an export shares between its handlers: the row keys of the elements (the id map), the
 * export options, whether the "Tagged Values" sheet is written, and for a report the report's
 * settings.
 */
public class ExportContext {
    private final ExportIdMap idMap = new ExportIdMap();
    private final Properties options = new Properties();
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

    public Properties getOptions() {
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
        return !element.isMirrorModeElement() || (session != null && session.includesReferenced());
    }

    public ReportInfo getReportInfo() {
        return reportInfo;
    }

    private ProjectContext settings;
    private Project project;
    private double zoom;
    private DocumentBody model;
    private javax.swing.JComponent canvas;
    private ModelContext2 context;

    /** A report export's context: the project, its zoom, the report and the canvas it came from. */
    public ExportContext(ProjectContext settings, Project project, double zoom, DocumentBody model, javax.swing.JComponent canvas) {
        this(model.getReportInfo());
        this.settings = settings;
        this.project = project;
        this.zoom = zoom;
        this.model = model;
        this.canvas = canvas;
    }

    public ModelContext2 getContext() {
        return context;
    }

    public void setContext(ModelContext2 context) {
        this.context = context;
    }
}
