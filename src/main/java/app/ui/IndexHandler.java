package app.ui;

/**
 * Merges the rows of foreign keys as any element: the default handling of DiagramSyncer.
 */
public class IndexHandler extends DiagramSyncer {
}
