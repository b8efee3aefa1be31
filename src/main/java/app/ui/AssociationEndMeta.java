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
        // The first Relation holding this very object, by identity, as "from" or "to" wins.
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

    public ModelElement getReferencedElement() {
        return getElement();
    }

    /**
     * True when the association holds this end as its "from" end.
     */
    public boolean isFromEnd() {
        // False both for a "to" end and for an end no relation holds.
        Relation relation = getRelation();
        return relation != null && relation.getModelPropertyAsMetaModelElement("from") == this;
    }

    public Relation getRelationship() {
        return getRelation();
    }

    /**
     * The element at this end, or null.
     */
    public ModelElement getEndElement() {
        // Reads the same property as getElement.
        return getModelPropertyAsMetaModelElement("EndModelElement");
    }
}
