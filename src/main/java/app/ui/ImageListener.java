package app.ui;

/**
 * Hears each image an export emits.
 */
public interface ImageListener {
    /**
     * Called once for each image, with the event the export built.
     */
    void handleImage(ImageEvent evt);
}
