package app.ui;

/**
 * Reports a problem the code sync found with an element to the log.
 */
public class ErrorReporter {
    private ErrorReporter() {
    }

    public static void reportInvalidName(TemplateElement element, String message) {
        // A warning in the log; nothing is stopped.
        Logger.warn(element.getModelType() + " " + element.getName() + ": " + message);
    }
}
