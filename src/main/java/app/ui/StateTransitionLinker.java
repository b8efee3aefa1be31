/*
 * For elements with type code 'w', walks the "internalTransitions" collection of the meta element
 * after the base linking. Each entry is resolved through the repository, and the state keeps only
 * results with type code 'x' as internal transitions. Entries that do not resolve are skipped.
 */
package app.ui;

import com.vp.vpuml.plugin.umlpluginmodel.InternalTransition;
import com.vp.vpuml.plugin.umlpluginmodel.ModelElement;
import com.vp.vpuml.plugin.umlpluginmodel.State;

import java.util.Iterator;

public class StateTransitionLinker extends ElementLinker {
    public StateTransitionLinker() {
    }

    public void link(ModelElement me, ModelRepositoryImpl repository) {
        super.link(me, repository);

        if (me instanceof MetaModelHolder && me.getModelType() == 'w') {

            MetaElementCollection collection = ((MetaModelHolder)me).getModel().
                    getModelPropertyAsMetaModelElementCollection("internalTransitions");
            Iterator i = collection.metaModelElementIterator();
            if (i != null) {
                while (i.hasNext()) {
                    MetaElement mme = (MetaElement)i.next();
                    ModelElement child = repository.findModelElement(mme);
                    // Both the lookup result and its type code are checked before the casts, so
                    // other kinds of element in the collection are ignored.
                    if (mme != null && child != null && child.getModelType() == 'x') {
                        ((State)me).r_addInternalTransition((InternalTransition)child);
                    }
                }
            }
        }
    }
}
