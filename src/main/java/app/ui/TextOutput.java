package app.ui;

/**
 * What an exporter writes for a text (ServiceFactory); this program writes none.
 */
public interface TextOutput {
}
