package app.ui;

import java.util.List;

/**
 * Export handler for elements with aliases and labels.
 */

public class AliasLabelHandler extends AttributeHandler {
    /**
     * Only the aliases and labels properties are added, under the default labels.
     */
    private static final String[] propertyNames = new String[] {
            "aliases", "labels" };

    /**
     * Override to add the specific properties for these elements.
     */
    @Override
    protected void addProperties(ModelElement element, List names, List values,
            ExportContext context) {
        super.appendProperties(element, names, values, propertyNames, null, context);
    }
}
