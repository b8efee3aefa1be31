package app.ui;

/**
 * Merges business process association rows with the default handling of DiagramSyncer.
 */
public class DirectionPropertyHandler extends DiagramSyncer {
}
