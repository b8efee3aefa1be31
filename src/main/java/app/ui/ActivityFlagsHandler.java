/*
 * Exports activity elements by appending six properties (visibility, join spec, documentation and
 * three flags) through the base AttributeHandler routine, with no custom headers.
 */
package app.ui;

import java.util.List;

/**
 * Export handler for activity elements with flags.
 */

public class ActivityFlagsHandler extends AttributeHandler {
    /**
     * These names are passed in this order to appendProperties.
     */
    private static final String[] propertyNames = new String[] {
            "visibility", "joinSpec",
            "documentation", "combineDuplicate",
            "mustIsolate", "leaf" };

    @Override
    protected void addProperties(ModelElement element, List names, List values,
            ExportContext context) {
        super.appendProperties(element, names, values, propertyNames, null, context);
    }

}
