package app.ui;

/**
 * Merges sub-process rows with the default handling of DiagramSyncer.
 */
public class ProcessTypeStatusSetter extends DiagramSyncer {
}
