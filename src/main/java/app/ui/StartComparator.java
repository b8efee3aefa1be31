/*
 * Raw Comparator that orders TextRange objects by ascending start offset, so showEntry can delete
 * hidden ranges from the last one backwards.
 */
package app.ui;

import java.util.Comparator;

class StartComparator implements Comparator {
	StartComparator(LogViewer viewer_) {
		viewer = viewer_;
	}
	public int compareStart(TextRange tr1, TextRange tr2) {
		return tr1.start - tr2.start;
	}
	public int compare(Object o1, Object o2) {
		return compareStart((TextRange)o1, (TextRange)o2);
	}
	final LogViewer viewer;
}
