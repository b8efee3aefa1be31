package app.ui;

/**
 * Merges the rows of relationships bound to templates (model mappings, default relations) with the default handling of DiagramSyncer.
 */
public class TemplateBindingHandler extends DiagramSyncer {
}
