/*
 * Maps the labels Source, Target and Redefined transition to the properties from, to and
 * replacedTransition, and shows the "kind" key as a label.
 */
package app.ui;

import java.util.HashMap;
import java.util.Map;

public class TransitionMapper extends ModelComparer {
    private static final Map transitionMap = new HashMap();
	static {
		transitionMap.put("Source", "from");
		transitionMap.put("Target", "to");
		transitionMap.put("Redefined transition", "replacedTransition");
	}
	public TransitionMapper() {
	}
    protected Map getPropertyMap() {
        return transitionMap;

    }

	protected String getPropertyValue(Attribute attribute, ModelElement element, String prop, ModelSession ms) {
		String id = attribute.getLookupKey();
		// For "kind" the element must be a Transition; KindUtil turns its integer kind value into
		// text.
		if ("kind".equals(id)) {
			return KindUtil.toLabel(((Transition) element).getKindValue());
		} 
		return super.getPropertyValue(attribute, element, prop, ms);
	}
}
