package app.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Finds the relationships that start at a referenced element.
 */
public class RelationLookup {
    /**
     * The relationships from the element the reference names in its session; null when the
     * reference has no session or the element is gone.
     */
    public static ElementRelation[] findRelations(ElementRef ref) {
        // A reference without a session gives null, as does an id not found in it.
        ModelElement element = ref.getSession() == null ? null : ref.getSession().findElement(ref.getId());
        if (element == null) {
            // null means the element is gone. An element with no relationships gives an empty
            // array instead.
            return null;
        }
        List relations = new ArrayList();
        for (Iterator i = element.fromRelationshipIterator(); i.hasNext();) {
            Object relation = i.next();
            // Relationships that are not ElementRelation are left out.
            if (relation instanceof ElementRelation) {
                relations.add(relation);
            }
        }
        return (ElementRelation[]) relations.toArray(new ElementRelation[relations.size()]);
    }
}
