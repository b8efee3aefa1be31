package app.ui;

/**
 * Merges "Column" rows with the default handling of DiagramSyncer.
 */
public class AltColumnTypeSetter extends DiagramSyncer {
}
