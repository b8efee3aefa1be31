/*
 * Remembers which model elements the selection walk has visited, keeping full visits apart from
 * visits of any kind, so a package-only visit can later be followed by a full one.
 */
package app.ui;

import java.util.Collection;
import java.util.HashSet;

class VisitTracker {

	private final Collection visitedElements = new HashSet();

	private final Collection visitedAll = new HashSet();

	public boolean wasVisited(ModelElement element, boolean packageOnly) {
		if (packageOnly) {
			return visitedAll.contains(element);
		}
		return visitedElements.contains(element);
	}

	public void markVisited(ModelElement element, boolean packageOnly) {
		if (!packageOnly) {
			visitedElements.add(element);
		}
		visitedAll.add(element);
	}
}
