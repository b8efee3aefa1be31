package app.ui;

import java.util.List;

/**
 * Export handler of an element whose rows hold only its ID and name.
 */
public class EmptyElementHandler extends AttributeHandler {
    @Override
    protected void addProperties(ModelElement element, List names, List values, ExportContext context) {
        // No names of its own, so the rows hold only what appendProperties adds for every element.
        appendProperties(element, names, values, new String[0], null, context);
    }
}
