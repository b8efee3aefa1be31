package app.ui;

import java.util.List;

/**
 * Export handler for state invariants.
 */

class StateInvariantHandler extends ElementHandler {
    /**
     * The headers match these property names by position: "stateInvariant" is labelled "State
     * Invariant" and "redefinedState" is labelled "Redefined state".
     */
    String[] propertyNames = new String[] {
            "stateInvariant", "redefinedState" };
    String[] headers = new String[] {
            "State Invariant", "Redefined state" };

    /**
     * Create a row by populating the default and property names supported by the related abstract class.
     * @param element Target element.
     * @param names Column names
     * @param values Column value
     * @param context Export context
     */
    @Override
    public void addProperties(ModelElement element, List names, List values, ExportContext context) {
    	// The cast throws ClassCastException if the element is not a StateInvariantElement; the
    	// cast value itself is not used afterwards.
    	StateInvariantElement stateInvariantElement = (StateInvariantElement)element;
        super.appendProperties(element, names, values, propertyNames, headers, context);
    }

}
