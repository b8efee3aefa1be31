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
}
