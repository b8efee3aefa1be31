/*
 * Supplies a single-entry property map, label "Do" to property "doActivity", by overriding
 * getPropertyMap.
 */
package app.ui;

import java.util.HashMap;
import java.util.Map;

public class DoActivityNameMapper extends ModelComparer {
	private static final Map doMap = new HashMap();
	static {
		doMap.put("Do", "doActivity");
	}
	public DoActivityNameMapper() { }
	protected Map getPropertyMap() {
		return doMap;
	}
}
