/*
 * Exports generalizations by appending from, to, visibility and substitutable with the headers
 * General and Specific. RelationHandler's addEnd then adds data for the General end to the same
 * lists.
 */
package app.ui;

import java.util.List;

/**
 * Export handler for generalizations.
 */

public class GeneralizationHandler extends RelationHandler {
    @Override
    public void addProperties(ModelElement element, List names, List values,
            ExportContext context) {
        super.appendProperties(element, names, values,
                new String[] { "from", "to",
                        "visibility",
                        "substitutable" },
                new String[] { "General", "Specific" }, context);
        addEnd("General", element, names, values);
    }
}
