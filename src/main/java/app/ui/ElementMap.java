package app.ui;

import java.util.HashMap;
import java.util.Map;

/**
 * The model element made or found for each code item in a sync.
 */
public class ElementMap {
    /**
     * Keys compare by equals, so registering an item again replaces its element.
     */
    private final Map elements = new HashMap();

    /**
     * Maps the item to its element (made by the sync when created, in the transaction; source is
     * the element it stands for, if another).
     */
    public void register(Object item, ModelElement element, boolean created, Transaction transaction, ModelElement source) {
        elements.put(item, element);
    }

    public ModelElement getElement(Object item) {
        // Null for an item never registered.
        return (ModelElement) elements.get(item);
    }
}
