package app.ui;

/**
 * Merges attribute rows with the default handling of DiagramSyncer.
 */
public class AttributeTypeSetter extends DiagramSyncer {
}
