/*
 * Exports elements carrying a return value by appending returnValue and refersTo through the base
 * AttributeHandler routine, with no custom headers.
 */
package app.ui;

import java.util.List;

/**
 * Export handler for elements with a return value.
 */

public class ReturnValueHandler extends AttributeHandler {
    private static final String[] propertyNames = new String[] {
            "returnValue", "refersTo" };

    @Override
    protected void addProperties(ModelElement element, List names, List values,
            ExportContext context) {
        super.appendProperties(element, names, values, propertyNames, null, context);
    }

}
