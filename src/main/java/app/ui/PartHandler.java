/*
 * Exports parts by appending baseClassifier, multiplicity, active, stopped and multiObject through
 * the base AttributeHandler routine, with no custom headers.
 */
package app.ui;

import java.util.List;

/**
 * Export handler for parts.
 */

public class PartHandler extends AttributeHandler {
    private static final String[] propertyNames = new String[] {
            "baseClassifier", "multiplicity",
            "active", "stopped", "multiObject" };

    @Override
    protected void addProperties(ModelElement element, List names, List values,
            ExportContext context) {
        super.appendProperties(element, names, values, propertyNames, null, context);
    }

}
