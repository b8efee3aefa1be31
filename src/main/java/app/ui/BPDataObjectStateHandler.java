package app.ui;

/**
 * Merges data object rows with the default handling of DiagramSyncer.
 */
public class BPDataObjectStateHandler extends DiagramSyncer {
}
