package app.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The places a numbering scan found, in document order, and the level the numbering starts at.
 */
public class ElementSequence implements Iterable<ScanEntry> {

	private final int startLevel;
	/**
	 * Kept in the order added; getEntry counts from 0 and throws past size.
	 */
	private final List<ScanEntry> entries = new ArrayList<ScanEntry>();

	public ElementSequence(int startLevel) {
		this.startLevel = startLevel;
	}

	public int getStartLevel() {
		return startLevel;
	}

	public void add(ScanEntry entry) {
		entries.add(entry);
	}

	public ScanEntry getEntry(int index) {
		return entries.get(index);
	}

	public int size() {
		return entries.size();
	}

	public Iterator<ScanEntry> iterator() {
		// The list's own iterator, so removing through it changes the sequence.
		return entries.iterator();
	}
}
