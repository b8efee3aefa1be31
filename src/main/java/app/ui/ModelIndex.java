/*
 * Indexes importers in two levels, first by the importer's own group name (from initialize) and
 * then by a caller-supplied name, and qualifies short names with the last segment of a source
 * name.
 */
package app.ui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class ModelIndex {
	private Map modelsByKind = new HashMap();
	
	private List allModels = new ArrayList();
	
	ModelIndex() {
		
	}
	
	/**
	 * The outer key comes from element.getName(), so initialize must run before register. A
	 * repeated name in the same group replaces the earlier map entry, but allModels still gains
	 * another entry.
	 */
	public void register(String name, ElementImporter element) {
		Map byName = (Map)modelsByKind.get(element.getName());
		if (byName == null) {
			byName = new HashMap();
			modelsByKind.put(element.getName(), byName);
		}
		byName.put(name, element);
		allModels.add(element);
	}
	
	public ElementImporter find(String name, String type) {
		ElementImporter rv = null;
		Map byName = (Map)modelsByKind.get(type);
		if (byName != null) {
			rv = (ElementImporter)byName.get(name);
		}
		return rv;
	}
	
	/**
	 * Appends the source's last dot segment, dot included, only when toQualify has no dot.
	 * Example: ("Foo", "a.b.Bar") gives "Foo.Bar", while ("x.Foo", "a.b.Bar") and ("Foo", "Bar")
	 * return their first argument unchanged.
	 */
	public static String qualifyName(String toQualify, String sourceQualifiedName) {
		String rv = toQualify;
		if (toQualify.lastIndexOf(".") == -1) {
			int pos = sourceQualifiedName.lastIndexOf(".");
			if (pos > -1) {
				rv = toQualify + sourceQualifiedName.substring(pos);
			}
		}
		return rv;
	}
}
