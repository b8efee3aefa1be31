/*
 * After the base linking, fills in whichever ends of a relationship are still empty. Each missing
 * end is found by looking up the meta element's to or from model element in the repository. The
 * found element then registers the relationship on itself. The code casts the element to
 * SimpleRelationship whenever its meta element is a MetaModelElement.
 */
package app.ui;

import com.vp.vpuml.plugin.umlpluginmodel.ModelElement;
import com.vp.vpuml.plugin.umlpluginmodel.SimpleRelationship;

public class SimpleRelationshipLinker extends ElementLinker {
    public SimpleRelationshipLinker() {
    }

    public void link(ModelElement me, ModelRepositoryImpl repository) {
        super.link(me, repository);

        if (me instanceof MetaModelHolder) {
            MetaElement mme = ((MetaModelHolder)me).getModel();
            if (mme instanceof MetaModelElement) {
                // Each end is checked separately, so an end that is already set is left alone, and
                // only the missing side is resolved.
                if (((SimpleRelationship)me).getTo() == null) {
                    ModelElement to = repository.findModelElement(((MetaModelElement)mme).getToModelElement());
                    // An end that the repository cannot resolve is left null and raises no error.
                    if (to != null) {
                        to.r_addToRelationship((SimpleRelationship)me);
                    }
                }

                if (((SimpleRelationship)me).getFrom() == null) {
                    ModelElement from = repository.findModelElement(((MetaModelElement)mme).getFromModelElement());
                    if (from != null) {
                        from.r_addFromRelationship((SimpleRelationship)me);
                    }
                }


            }
        }
    }
}
