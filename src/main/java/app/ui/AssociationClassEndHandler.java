package app.ui;

/**
 * Merges association class rows with the default handling of DiagramSyncer.
 */
public class AssociationClassEndHandler extends DiagramSyncer {
}
