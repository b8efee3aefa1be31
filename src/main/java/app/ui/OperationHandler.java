/*
 * Exports operations as a two-entry array: seventeen fixed headers and a row of values in the same
 * order. The values are stereotypes, type text, type modifier, visibility, scope, bounds, body
 * condition, documentation, six flags formatted by the base class, and the transit names. Rows are
 * named through getTypeName, and Parameter is reported as the only child type name.
 */
package app.ui;

/**
 * Export handler for operations.
 */

class OperationHandler extends AttributeHandler {
    /**
     * Each header matches by position the value at the same index in buildTable, seventeen of
     * each, so a new column must be added to both at the same index.
     */
    private static final String[] columnHeaders = new String[] {
            "Stereotypes", "Return type",
            "Type Modifier", "Visibility",
            "Scope", "Lower",
            "Upper", "Body condition",
            "Documentation", "Abstract",
            "Leaf", "Query",
            "Ordered", "Unique",
            "Visible",
            NameUtils.translate("transitFrom"),
            NameUtils.translate("transitTo") };

    @Override
    protected Object[][] buildTable(ModelElement element,ExportContext context) {
        Operation operation = (Operation) element;
        String[] mgrs = columnHeaders;
        
        // A null visibility or scope gives a null cell instead of calling getValue on it.
        Object[] dates = new Object[] {
                formatStereotypes(element), StereotypeUtil.getTypeText(operation),
                operation.getTypeModifier(),
                operation.getVisibility() == null ? null : operation.getVisibility().getValue(),
                operation.getScope() == null ? null : operation.getScope().getValue(),
                operation.getLower(), operation.getUpper(),
                operation.getBodyCondition(), operation.getDocumentation(),
                formatBoolean(operation.isAbstract()),
                formatBoolean(operation.isLeaf()),
                formatBoolean(operation.isQuery()),
                formatBoolean(operation.isOrdered()),
                formatBoolean(operation.isUnique()),
                formatBoolean(operation.isVisible()),
                transitFromName(operation, context), transitToName(operation, context) };

        // The first inner array is the shared static header array itself, not a copy; the second
        // holds this operation's values.
        return new Object[][] { mgrs, dates };
    }
    
    @Override
    protected String getElementType(String modelType)
    {
        // Operation rows are named by their model type, the key the import compares them under.
        return getTypeName(modelType);
    }
    
    @Override
    protected String[] getChildTypeNames()
    {
        return new String[]{"Parameter"};
    }
    
    
}
