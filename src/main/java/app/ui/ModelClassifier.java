package app.ui;

/**
 * A classifier whose tags may show derived text: its text ("Text") and formatted name ("ID").
 */
public interface ModelClassifier extends ModelItem {
}
