package app.ui;

/**
 * Which kinds of diagram are published as images: all but the report diagrams.
 */
public class DiagramKinds {
    private DiagramKinds() {
    }

    public static boolean isSupported(String modelType) {
        // A null model type is never published; every other non-report type is.
        return modelType != null && !ContentNode.isReportType(modelType);
    }
}
