package app.ui;

/**
 * Merges association end rows with the default handling of DiagramSyncer.
 */
public class AssociationEndSetter extends DiagramSyncer {
}
