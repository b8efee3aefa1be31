package app.ui;

/**
 * Merges sequence flow rows with the default handling of DiagramSyncer.
 */
public class ConditionTypeHandler extends DiagramSyncer {
}
