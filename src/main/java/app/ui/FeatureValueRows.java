package app.ui;

/**
 * Export rows of a "Slot" element: its ID, name and documentation.
 */
public class FeatureValueRows extends AttributeHandler {
}
