package app.ui;

/**
 * Export rows of a "TypeInfo" element: its ID, name and documentation.
 */
public class IdentityRows extends AttributeHandler {
}
