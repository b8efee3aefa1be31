package app.ui;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Collects the elements a relayout keeps, in document order.
 */
public class ElementCollector {

	/**
	 * Kept in the order added; getElements hands out this list itself, so callers can change it.
	 */
	private final List<DocumentElement> elements = new ArrayList<DocumentElement>();

	public void add(DocumentElement element) {
		elements.add(element);
	}

	public void addAll(FieldElement[] items) {
		elements.addAll(Arrays.asList(items));
	}

	public List<DocumentElement> getElements() {
		return elements;
	}
}
