package app.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * A sheet the Excel export writes besides the diagram sheets. The exporter hands it the exported
 * elements with their row keys ({@link ExportEntry}) before calling {@link #exportSheet}.
 */
public abstract class ExcelExtension {
    /** The exported elements, in the order their keys were made. */
    protected List entries = new ArrayList();

    public void setEntries(List entries) {
        this.entries = entries;
    }

    protected ExcelSheet createSheet(ExcelWriter writer, String name) {
        return writer.createSheet(name);
    }

    public abstract void exportSheet(ExcelWriter writer, ExportContext context, ContentNode[] diagrams,
            ProjectContext project);
}
