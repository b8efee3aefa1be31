package app.ui;

import java.util.List;

/**
 * Export handler for elements with visibility and classifier flags.
 */

class ElementFlagsHandler extends AttributeHandler {
    @Override
    public void addProperties(ModelElement element, List names, List values,
            ExportContext context) {
        // Adds visibility and classifier flags under the default labels.
        super.appendProperties(element, names, values, new String[] {
                "visibility", "abstract", "leaf",
                "root", "active" }, null, context);
    }
}
