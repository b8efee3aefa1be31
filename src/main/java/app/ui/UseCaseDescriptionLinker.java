/*
 * After the base linking, builds the item tree of a use case description with type code 'p'. Each
 * child of its meta element is resolved through the repository. Children with type code 't', 'u'
 * or 'r' are added as description items. Children with type code 'u' are also treated as
 * flow-of-event containers, and linkFlowItems adds their own children of type code 's' as items.
 * The result is two levels deep: description, then container, then flow item.
 */
package app.ui;

import com.vp.vpuml.plugin.umlpluginmodel.FlowOfEventItem;
import com.vp.vpuml.plugin.umlpluginmodel.FlowOfEventItemContainer;
import com.vp.vpuml.plugin.umlpluginmodel.ModelElement;
import com.vp.vpuml.plugin.umlpluginmodel.UseCaseDescription;
import com.vp.vpuml.plugin.umlpluginmodel.UseCaseDescriptionItem;

import java.util.Iterator;

public class UseCaseDescriptionLinker extends ElementLinker {
    public UseCaseDescriptionLinker() {
    }

    public void link(ModelElement me, ModelRepositoryImpl repository) {
        super.link(me, repository);

        if (me instanceof MetaModelHolder && me.getModelType() == 'p') {
            Iterator i = ((MetaModelHolder)me).getModel().childIterator();
            if (i != null) {
                while (i.hasNext()) {
                    MetaElement mme = (MetaElement)i.next();
                    ModelElement child = repository.findModelElement(mme);
                    // Children that are unresolved or have other type codes are skipped, with no
                    // error.
                    if (child != null && (child.getModelType() == 't' ||
                            child.getModelType() == 'u' ||
                            child.getModelType() == 'r')) {
                        ((UseCaseDescription)me).r_addUseCaseDescriptionItem((UseCaseDescriptionItem)child);

                        //link flow of event items to flow of event containers
                        if (child.getModelType() == 'u') {
                            // The cast relies on type code 'u' meaning FlowOfEventItemContainer.
                            // It is linked right after being added, so each container is filled
                            // once for each pass over the description.
                            linkFlowItems((FlowOfEventItemContainer)child, repository);
                        }
                    }
                }
            }
        }
    }

    /**
     * Repeats the holder and type-code check, so a container that fails it is left without items
     * rather than failing.
     */
    private void linkFlowItems(FlowOfEventItemContainer container, ModelRepositoryImpl repository) {
        if (container instanceof MetaModelHolder &&
                container.getModelType() == 'u') {
            Iterator i = ((MetaModelHolder)container).getModel().childIterator();
            if (i != null) {
                while (i.hasNext()) {
                    MetaElement mme = (MetaElement)i.next();
                    ModelElement child = repository.findModelElement(mme);
                    System.out.println("childElement: " + child);
                    // Only children with type code 's' become items, and everything else under the
                    // container is ignored.
                    if (child != null && child.getModelType() == 's') {
                        container.r_addItem((FlowOfEventItem)child);
                    }
                }
            }
        }
    }
}
