package app.ui;

/**
 * Records an exception that a menu command caught, in the application log.
 */
public class ErrorLogger {

    public static void log(Exception e) {
        // Only logged; the user sees no message.
        Logger.error(e);
    }
}
