package app.ui;

/**
 * Export rows of a "TemplateParameter" element: its ID, name and documentation.
 */
public class TypedElementRows extends AttributeHandler {
}
