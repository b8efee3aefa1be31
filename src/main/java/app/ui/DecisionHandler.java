/*
 * Exports decisions by appending visibility, decider, documentation and three flags through the
 * base AttributeHandler routine, with no custom headers.
 */
package app.ui;

import java.util.List;

/**
 * Export handler for decisions.
 */

public class DecisionHandler extends AttributeHandler {

    private static final String[] propertyNames = new String[] {
            "visibility", "decider",
            "documentation",
            "mustIsolate", "leaf",
            "testedFirst" };

    
    @Override
    protected void addProperties(ModelElement element, List names, List values, ExportContext context) 
    {
        super.appendProperties(element, names, values, propertyNames, null, context);  
    }

}
