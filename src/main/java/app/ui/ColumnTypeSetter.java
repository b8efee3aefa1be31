package app.ui;

/**
 * Merges "Column Type" rows with the default handling of DiagramSyncer.
 */
public class ColumnTypeSetter extends DiagramSyncer {
}
