/*
 * Exports realizations by appending from, to, specification and classifiers through the base
 * AttributeHandler routine, with no custom headers.
 */
package app.ui;

import java.util.List;

public class RealizationHandler extends AttributeHandler {
	@Override
	public void addProperties(ModelElement element, List names, List values, ExportContext context)  {
		super.appendProperties(element, names, values,
				new String[] { "from", "to", 
											 "specification", "classifiers" }, null, context);
	}
}
