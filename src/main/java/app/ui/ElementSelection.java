/*
 * Keeps a set of the Class and Package elements that a model session reports as added or removed,
 * ignoring other types and all other session events. The Vector is created on the first add, and
 * an equals check keeps duplicates out.
 */
package app.ui;

import java.util.Vector;

public class ElementSelection implements SessionListener {
    private Vector elements;

    public ElementSelection() {}

    /**
	 * Add a class or package to selection.
	 */
    private void addElement(ModelElement element) {
	// contains stays false when the vector is created here, so the first element is always added.
	boolean contains = false;
	if (elements != null)
		contains = elements.contains(element);
	else
		elements = new Vector();

	if (!contains) elements.add(element);
    }

    /**
	 * Remove a class or package from selection.
	 */
    private void removeElement(ModelElement element) {
	// A removal before any add finds no vector and does nothing.
	if (elements != null) elements.remove(element);
    }

    public void onElementAdded(ModelSession session, ModelElement element) {
	String type = element.getModelType();
	if ("Class".equals(type) ||
		"Package".equals(type))
	{ addElement(element); }
    }

    public void onElementRemoved(ModelSession session, ModelElement element) {
	String type = element.getModelType();

	if ("Class".equals(type) ||
		"Package".equals(type))
	{ removeElement(element); }
    }

    public void onElementMoved(ModelSession session, ModelElement element,
		int fromIndex, int toIndex) {}

    public void onElementUpdated(ModelSession session, ModelElement element) {}

    public void onElementChildrenChanged(ModelSession session, ModelElement element) {}

    public ModelElement[] getElements() {
	// Returns null until the first Class or Package is added, but an empty array once all of them
	// have been removed again.
	ModelElement[] result = null;
	if (elements != null) {
		result = new ModelElement[elements.size()];
		elements.toArray(result);
	}
	return result;
    }

    public void onPropertyChanged(ModelSession session, String propName,
				Object oldValue, Object newValue) {}
}
