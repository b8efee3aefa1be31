package app.ui;

import java.util.Iterator;

/**
 * One end of an association: the association holds it as its "from" or "to" end, and its
 * "EndModelElement" names the element at that end.
 */
public class AssociationEndMeta extends ModelElement implements InternalModelElement {
    public AssociationEndMeta() {
    }

    /**
     * The association that holds this end as its "from" or "to" end, or null.
     */
    public Relation getRelation() {
        for (Iterator i = referencedByIterator(); i.hasNext();) {
            Object holder = i.next();
            if (holder instanceof Relation) {
                Relation relation = (Relation) holder;
                if (relation.getModelPropertyAsMetaModelElement("from") == this
                        || relation.getModelPropertyAsMetaModelElement("to") == this) {
                    return relation;
                }
            }
        }
        return null;
    }

    /**
     * The element at this end ("EndModelElement"), or null.
     */
    public ModelElement getElement() {
        return getModelPropertyAsMetaModelElement("EndModelElement");
    }
}
