package app.ui;

/**
 * Export handler for Process Map Diagram types. This class defines each of the individual
 * process map element types that should be handled.
 */

public class ProcessMapDiagramHandler extends BaseDiagramHandler {
    /**
     * Each process map element type that gets a row must be listed here; any type left out is
     * skipped.
     */
    @Override
    protected String[] getHandledTypes() {
        return new String[] { "PMProcess",
                "PMSend", "PMReceive",
                "PMProcessLink" };
    }
}
