package app.ui;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * An ordered collection of elements held by a property; listeners hear each element added or
 * removed.
 */
public class MetaModelElementCollection implements MetaElementCollection, PropertyCollection, ModelValue {
    /**
     * Insertion order; the same element may appear more than once.
     */
    private final List elements;

    /**
     * A listener added twice hears each event twice.
     */
    private final List listeners = new ArrayList();

    public MetaModelElementCollection() {
        // 10 is only the starting capacity; the list grows.
        this(10);
    }

    public MetaModelElementCollection(int capacity) {
        elements = new ArrayList(capacity);
    }

    public void addMetaModelElement(ModelElement element) {
        // No duplicate check: the element is added and reported again.
        elements.add(element);
        fire(element, true);
    }

    public void removeMetaModelElement(ModelElement element) {
        // Removes the first occurrence only; nothing is reported when it was absent.
        if (elements.remove(element)) {
            fire(element, false);
        }
    }

    public void removeMetaModelElementAt(int index) {
        // An index out of range throws before any listener hears of it.
        fire((ModelElement) elements.remove(index), false);
    }

    public int metaModelElementCount() {
        return elements.size();
    }

    public ModelElement getMetaModelElementAt(int index) {
        return (ModelElement) elements.get(index);
    }

    public int indexOfMetaModelElement(ModelElement element) {
        return elements.indexOf(element);
    }

    public ModelElement getMetaModelElementById(String id) {
        for (Iterator i = elements.iterator(); i.hasNext();) {
            ModelElement element = (ModelElement) i.next();
            // Elements without an id are skipped; the first match wins.
            if (element.getId() != null && element.getId().equals(id)) {
                return element;
            }
        }
        return null;
    }

    public ModelElement getMetaModelElementByName(String name) {
        for (Iterator i = elements.iterator(); i.hasNext();) {
            ModelElement element = (ModelElement) i.next();
            // A null name finds nothing.
            if (name != null && name.equals(element.getName())) {
                return element;
            }
        }
        return null;
    }

    public Iterator metaModelElementIterator() {
        // Iterates a copy, so changes during iteration do not show; remove() throws
        // UnsupportedOperationException.
        return Arrays.asList(toMetaModelElementArray()).iterator();
    }

    public Iterator iterator() {
        return metaModelElementIterator();
    }

    public ModelElement[] toMetaModelElementArray() {
        return (ModelElement[]) elements.toArray(new ModelElement[elements.size()]);
    }

    /**
     * Exact model type match; a null modelType throws NullPointerException.
     */
    public ModelElement[] toMetaModelElementArray(String modelType) {
        List result = new ArrayList();
        for (Iterator i = elements.iterator(); i.hasNext();) {
            ModelElement element = (ModelElement) i.next();
            if (modelType.equals(element.getModelType())) {
                result.add(element);
            }
        }
        return (ModelElement[]) result.toArray(new ModelElement[result.size()]);
    }

    public boolean contains(ModelElement element) {
        return elements.contains(element);
    }

    /**
     * Puts the elements in the order of the given collection; those it does not hold keep their
     * order after the others.
     */
    public void reorderMetaModelElements(MetaModelElementCollection order) {
        // Example: elements [A, B, C, D] and order [C, X, A] give [C, A, B, D].
        List reordered = new ArrayList();
        for (Iterator i = order.elements.iterator(); i.hasNext();) {
            Object o = i.next();
            // X is skipped, and an element listed twice in order is placed once.
            if (elements.contains(o) && !reordered.contains(o)) {
                reordered.add(o);
            }
        }
        for (Iterator i = elements.iterator(); i.hasNext();) {
            Object o = i.next();
            // Duplicates of one element in this collection end up as one.
            if (!reordered.contains(o)) {
                reordered.add(o);
            }
        }
        elements.clear();
        elements.addAll(reordered);
        // Only collectionChanged is sent; a reorder adds and removes nothing.
        for (Iterator i = new ArrayList(listeners).iterator(); i.hasNext();) {
            ((MetaModelElementCollectionListener) i.next()).collectionChanged(this);
        }
    }

    public void addMetaModelElementCollectionListener(MetaModelElementCollectionListener listener) {
        listeners.add(listener);
    }

    public void removeMetaModelElementCollectionListener(MetaModelElementCollectionListener listener) {
        listeners.remove(listener);
    }

    private void fire(ModelElement element, boolean added) {
        // A copy, so a listener may add or remove listeners while being told.
        for (Iterator i = new ArrayList(listeners).iterator(); i.hasNext();) {
            MetaModelElementCollectionListener listener = (MetaModelElementCollectionListener) i.next();
            if (added) {
                listener.elementAdded(this, element);
            } else {
                listener.elementRemoved(this, element);
            }
            // Each listener hears collectionChanged right after its add or remove event.
            listener.collectionChanged(this);
        }
    }

    /**
     * The collection read as a property's value: the ids of its elements, separated by ", ".
     */
    public String getText() {
        // Example: ids "a" and "b" give "a, b"; an empty collection gives "".
        StringBuffer text = new StringBuffer();
        for (int i = 0; i < elements.size(); i++) {
            text.append(i == 0 ? "" : ", ").append(((ModelElement) elements.get(i)).getId());
        }
        return text.toString();
    }

    public String toString() {
        return elements.toString();
    }

    public void addMetaModelElement(MetaModelElement element) {
        // The cast throws ClassCastException when the element is not a ModelElement.
        addMetaModelElement((ModelElement) element);
    }

    public void removeMetaModelElement(MetaModelElement element) {
        removeMetaModelElement((ModelElement) element);
    }

    public boolean isMetaModelElementEmpty() {
        return elements.isEmpty();
    }

    /**
     * The elements of the given model type.
     */
    public Iterator metaModelElementIterator(String modelType) {
        return Arrays.asList(toMetaModelElementArray(modelType)).iterator();
    }
}
