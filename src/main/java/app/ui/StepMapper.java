/*
 * Maps the labels "Steps", "Procedures" and "Expected Results" to the properties name, procedure
 * and expectedResults, and returns 2 from getMatchMode.
 */
package app.ui;

import java.util.HashMap;
import java.util.Map;

public class StepMapper extends ModelComparer {
	private static Map stepMap = new HashMap();
	static {
		stepMap.put("Steps", "name");
		stepMap.put("Procedures", "procedure");
		stepMap.put("Expected Results", "expectedResults");
	}
	public StepMapper() {
		super();
	}
	protected Map getPropertyMap() {
		return stepMap;
	}

	protected int getMatchMode() {
		return 2;
	}
}
