/*
 * Completes the wiring of a relationship end once the base linking has run. For an element of type
 * code 'd' whose meta element is an AssociationEndMeta, it looks up two things in the repository:
 * the owning relationship and the element at the far end. The owner is re-added to the repository
 * and gets this end as its from-end or to-end. The end then gets the element it points at. Either
 * lookup can come back null, and that half of the wiring is then skipped.
 */
package app.ui;

import com.vp.vpuml.plugin.umlpluginmodel.EndRelationship;
import com.vp.vpuml.plugin.umlpluginmodel.ModelElement;
import com.vp.vpuml.plugin.umlpluginmodel.RelationshipEnd;

public class EndRelationshipLinker extends ElementLinker {
    public EndRelationshipLinker() {
    }

    public void link(ModelElement me, ModelRepositoryImpl repository) {
        super.link(me, repository);

        // The casts below assume that any holder with type code 'd' is a RelationshipEnd, and that
        // any element with type code 'c' is an EndRelationship.
        if (me instanceof MetaModelHolder && me.getModelType() == 'd') {
            MetaElement mme = ((MetaModelHolder)me).getModel();
            if (mme instanceof AssociationEndMeta) {
                boolean isFrom = ((AssociationEndMeta)mme).isFromEnd();
                ModelElement parent = repository.findModelElement(((AssociationEndMeta)mme).getRelationship());
                // The relationship is attached only when it resolves and has type code 'c'.
                // isFromEnd picks the slot: true sets the from-end, false sets the to-end.
                if (parent != null && parent.getModelType() == 'c') {
                    repository.r_addModel(parent);
                    if (isFrom)
                        ((EndRelationship)parent).r_setFromEnd((RelationshipEnd)me);
                    else
                        ((EndRelationship)parent).r_setToEnd((RelationshipEnd)me);
                }

                // The end element is resolved and set on its own, so it is still attached when the
                // owning relationship could not be found.
                ModelElement child = repository.findModelElement(((AssociationEndMeta)mme).getEndElement());
                if (child != null) {
                    ((RelationshipEnd)me).r_setModelElement(child);
                }

            }
        }
    }
}
