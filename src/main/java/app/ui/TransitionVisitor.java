/*
 * Reads an item's transitTo and transitFrom values and passes each target they name to the
 * reference index. A referenced item's values come from its repository element, and any other
 * item's from its meta-model element. Unset or null values are skipped.
 */
package app.ui;

public class TransitionVisitor extends ModelVisitor {

	public TransitionVisitor(DiagramStore resolver) {
		super(resolver);
	}
	
	@Override
	public void visit(MatrixItem item, ReferenceIndex refIndex) {
		 if(item instanceof ReferencedModelElement) {
			 visitTransitions((ReferencedModelElement) item, refIndex);
		 } else {
			 visitTransitionProperties(item.getMetaModelElement(), refIndex);
		 }
	}

	private void visitTransitions(ReferencedModelElement item, ReferenceIndex refIndex) {
		ElementInfo element = getRepository().lookup(item);
		if(element == null)
			return;
		
		// The two properties are read in the order transitTo, then transitFrom.
		String[] list = new String[] { "transitTo", "transitFrom" };
		int count = (list == null) ? 0 : list.length;
		for(int i = 0; i < count; i++) {
			ModelProperty prop = element.getProperty(list[i]);
    		if(prop == null || !prop.isSet())
    			continue;
    		
    		visitTransitionString(prop.getText(), refIndex);
		}		
	}
	
	private void visitTransitionProperties(ModelObject element, ReferenceIndex refIndex) {
		String[] list = new String[] { "transitTo", "transitFrom" };
		int count = (list == null) ? 0 : list.length;
		for(int i = 0; i < count; i++) {
    		String value = null;
    		value = element.getModelPropertyAsString(list[i]);
    		if(value == null)
    			continue;
    		
    		visitTransitionString(value, refIndex);
		}		
	}
	
	private void visitTransitionString(String value, ReferenceIndex refIndex) {
		// Only the first column of each parsed row is used, normalized before lookup; a null parse
		// result counts as no rows.
		String[][] list = TransitionParser.parse(value);
		int count = (list == null) ? 0 : list.length;
		for(int i = 0; i < count; i++) {
			String target = IdNormalizer.normalize(list[i][0]);
			refIndex.findTargets(target);
		}
	}
}
