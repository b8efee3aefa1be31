package app.ui;

/**
 * Saves the validator's recent files when the program ends.
 */
class ShutdownHook implements Runnable {
    private final ModelValidatorFrame frame;

    ShutdownHook(ModelValidatorFrame frame) {
        this.frame = frame;
    }

    public void run() {
        frame.saveRecentFiles();
    }
}
