package app.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Questions about model elements asked by the schema and mapping code.
 */
public class ModelUtils2 {

    private ModelUtils2() {
    }

    /**
     * The "Attribute" children of a class that the filter accepts (all for a null filter).
     */
    public static AttributeEntry[] getAttributes(ModelElement classElement, AttributeFilter filter) {
        List entries = new ArrayList();
        for (Iterator it = classElement.childIterator("Attribute"); it.hasNext();) {
            // Every "Attribute" child is expected to be an AttributeElement.
            AttributeElement attribute = (AttributeElement) it.next();
            if (filter == null || filter.accept(attribute)) {
                entries.add(new AttributeEntry(attribute, classElement));
            }
        }
        return (AttributeEntry[]) entries.toArray(new AttributeEntry[entries.size()]);
    }

    /**
     * True while the element is in its session, that is, not deleted.
     */
    public static boolean isActive(ModelElement element) {
        ModelSession session = element.getModelRepository();
        // This compares by identity, so another object stored under the same id counts as not
        // active.
        return session != null && session.getElementById(element.getId()) == element;
    }
}
