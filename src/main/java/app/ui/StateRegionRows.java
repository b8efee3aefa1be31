package app.ui;

/**
 * Export rows of a "         "State2", StateRegionRows.class" element: its ID, name and documentation.
 */
public class StateRegionRows extends AttributeHandler {
}
