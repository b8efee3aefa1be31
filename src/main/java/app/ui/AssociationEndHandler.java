/*
 * Exports association ends by appending one property, oppositeName, through the base
 * AttributeHandler routine, with no custom headers.
 */
package app.ui;

import java.util.List;

/**
 * Export handler for association ends.
 */
public class AssociationEndHandler extends AttributeHandler 
{
    private static final String[] propertyNames = new String[] { "oppositeName" };

    @Override
    protected void addProperties(ModelElement element, List names, List values, ExportContext context)
    {
        super.appendProperties(element, names, values, propertyNames, null, context);
    }
}
