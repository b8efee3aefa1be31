/*
 * Exports include relationships by appending from, to and visibility with two custom headers, and
 * names every row Include.
 */
package app.ui;

import java.util.List;

/**
 * Export handler for include relationships.
 */

public class IncludeElementHandler extends AttributeHandler {
    private static final String[] propertyNames = new String[] {
            "from", "to", "visibility" };

    /**
     * These two headers go to appendProperties alongside the three property names.
     */
    private static final String[] headers = new String[] { "Including Case", "Addition" };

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
        return "Include";
    }
}
