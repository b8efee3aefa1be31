package app.ui;

/**
 * Export rows of a "ExpansionRegion" element: its ID, name and documentation.
 */
public class ExpansionRegionHandler extends AttributeHandler {
}
