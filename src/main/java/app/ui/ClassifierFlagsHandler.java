package app.ui;

import java.util.List;

/**
 * Export handler for classifier flags.
 */

public class ClassifierFlagsHandler extends AttributeHandler {
    /**
     * Exports the classifier flags abstract, leaf, root, active and businessModel under the
     * default labels.
     */
    private static final String[] propertyNames = new String[] {
            "abstract", "leaf", "root",
            "active", "businessModel" };

    /**
     * Create a row by populating the default and property names supported by
     * the related abstract class.
     */
    @Override
    protected void addProperties(ModelElement element, List names, List values,
            ExportContext context) {
        super.appendProperties(element, names, values, propertyNames, null, context);
    }
}
