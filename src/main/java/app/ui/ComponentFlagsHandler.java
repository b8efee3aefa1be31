/*
 * Exports components by appending visibility and four flags (abstract, leaf, root, active) through
 * the base AttributeHandler routine, with no custom headers.
 */
package app.ui;

import java.util.List;

public class ComponentFlagsHandler extends AttributeHandler {
	@Override
	public void addProperties(ModelElement element, List names, List values,ExportContext context) {
		super.appendProperties(element, names, values,new String[] { "visibility", "abstract", 
									"leaf", "root","active" }, 
									null, context);
	}
}
