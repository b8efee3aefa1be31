package app.ui;

import java.util.Collections;
import java.util.Enumeration;

/**
 * The enumeration of nothing that a node without children hands out.
 */
public class EmptyEnumerations {
	/**
	 * It holds nothing, so one shared instance serves every node.
	 */
	public static final Enumeration EMPTY = Collections.emptyEnumeration();
}
