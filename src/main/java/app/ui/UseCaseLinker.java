/*
 * For use cases with type code 'o', reads the "UseCaseDescription" property of the meta element
 * after the base linking. It resolves the property through the repository and sets the result as
 * the use case's description.
 */
package app.ui;

import com.vp.vpuml.plugin.umlpluginmodel.ModelElement;
import com.vp.vpuml.plugin.umlpluginmodel.UseCase;
import com.vp.vpuml.plugin.umlpluginmodel.UseCaseDescription;

public class UseCaseLinker extends ElementLinker {
    public UseCaseLinker() {
    }

    public void link(ModelElement me, ModelRepositoryImpl repository) {
        super.link(me, repository);

        if (me instanceof MetaModelHolder) {
            if (me.getModelType() == 'o') {
                MetaElement mme = ((MetaModelHolder)me).getModel().getModelPropertyAsMetaModelElement("UseCaseDescription");

                if (mme != null) {
                    ModelElement desc = repository.findModelElement(mme);
                    // The description is set only if it resolves and has type code 'p'. Otherwise
                    // the use case keeps whatever description it already had.
                    if (desc != null && desc.getModelType() == 'p') {
                        ((UseCase)me).r_setUseCaseDescription((UseCaseDescription)desc);
                    }
                }
            }
        }
    }
}
