/*
 * Exports instances by appending their specification and classifiers properties through the base
 * routine, and reports one template type pair, slots with Slot.
 */
package app.ui;

import java.util.List;

/**
 * Export handler for instances with classifiers and slots.
 */

public class ClassifierSlotsHandler extends AttributeHandler {
    @Override
    public void addProperties(ModelElement element, List propertyNames, List headers, ExportContext context)    {
        // The second and third parameters are passed on by position as the name and value lists,
        // whatever they are called here.
        super.appendProperties(element, propertyNames, headers, new String[]    { "specification",
                                                                             "classifiers" }, null, context);
    }

    @Override
    protected String[][] getTemplateTypeNames() {
        return new String[][] {
                { "slots", "Slot" } };
    }
}
