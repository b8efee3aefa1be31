package app.ui;

/**
 * Merges business process task rows with the default handling of DiagramSyncer.
 */
public class BPTaskPropertySetter extends DiagramSyncer {
}
