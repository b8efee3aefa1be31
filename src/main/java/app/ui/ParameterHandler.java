/*
 * Exports parameters as a two-entry array of nine fixed headers and the parameter's nine values in
 * matching order, and names every row Parameter.
 */
package app.ui;

/**
 * Export handler for parameters.
 */
class ParameterHandler extends AttributeHandler {

    /**
     * Each header is paired by position with the value at the same index. Both arrays have nine
     * entries.
     */
    private static final String[] columnHeaders = new String[] {
            "Stereotypes",
            "Type",
            "Type Modifier",
            "Direction",
            "Default Value",
            "Multiplicity",
            "Documentation",
            NameUtils.translate("transitFrom"),
            NameUtils.translate("transitTo")};
        

    @Override
    protected Object[][] buildTable(ModelElement element,
            ExportContext context) {
        ParameterElement parameter = (ParameterElement)element;
        String[] mgrs = columnHeaders;        
        
        // A null direction gives a null cell; index 3, Direction, holds the direction's value, and
        // the last two cells are the transit names.
        Object[] row = new Object[] {
                formatStereotypes(element), StereotypeUtil.getTypeText(parameter),
                parameter.getTypeModifier(),
                parameter.getDirection() == null ? null : parameter.getDirection().getValue(),
                parameter.getDefaultValue(),                
                parameter.getMultiplicity(),
                parameter.getDocumentation(), 
                transitFromName(parameter, context), 
                transitToName(parameter, context) 
        };

        // The first inner array is the shared static header array itself, not a copy.
        return new Object[][] { mgrs, row };
    }   

	/**
	 * The same name is returned whatever model type is passed.
	 */
	@Override
	protected String getElementType(String modelType) 
	{
		return "Parameter";
	}
    
}
