package app.ui;

import java.util.Collections;
import java.util.Iterator;

/**
 * The iterator over nothing that a node without children hands out.
 */
public class EmptyIterators {
	/**
	 * It holds nothing, so one shared instance serves every node; next() throws
	 * NoSuchElementException.
	 */
	public static final Iterator EMPTY = Collections.emptyIterator();
}
