package app.ui;

/**
 * Export handler for messages.
 */
public class EmptyMessageHandler extends EmptyElementHandler {
}
