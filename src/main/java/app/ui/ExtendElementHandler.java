/*
 * Exports extend relationships by appending five properties with two custom headers, and names
 * every row Extend.
 */
package app.ui;

import java.util.List;

/**
 * Export handler for extend relationships.
 */

public class ExtendElementHandler extends AttributeHandler {
    private static final String[] propertyNames = new String[] {
            "from", "to", "visibility",
            "condition", "extensionPoint" };

    /**
     * These two headers go to appendProperties alongside the five property names; the base routine
     * decides how they are used.
     */
    private static final String[] headers = new String[] { "Extended Case", "Extension" };

    @Override
    protected void addProperties(ModelElement element, List names, List values,
            ExportContext context) {
        super.appendProperties(element, names, values, propertyNames, headers,
                context);
    }

    /**
     * The same name is returned whatever model type is passed.
     */
    @Override
    protected String getElementType(String modelType) {
        return "Extend";
    }
}
