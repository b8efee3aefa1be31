package app.ui;

/**
 * Builds the export table of one diagram.
 */
public interface DiagramHandler {
    /**
     * Builds one table for the one diagram node given, within the export context.
     */
    public ExportTable buildTable(ContentNode node, ExportContext context, ModelSession session);
}
