/*
 * Adapts one MetaElement for the plugin model classes. Scalar properties are read straight from
 * the meta element. Properties that refer to other meta elements are turned into plugin
 * ModelElements through the repository that has been attached. Until setModelRepository has
 * received a ModelRepositoryImpl, every element or collection lookup returns null. After
 * clearModel, each read that delegates to the model throws NullPointerException.
 */
package app.ui;

import com.vp.vpuml.plugin.umlpluginmodel.ModelElement;
import com.vp.vpuml.plugin.umlpluginmodel.ModelRepository;
import com.vp.vpuml.plugin.umlpluginmodel.Stereotype;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

public class MetaModelWrapper {
    private MetaElement model;
    private ModelRepositoryImpl repository;

    public MetaModelWrapper(MetaElement model) {
        this.model = model;
    }

    public String getName() {
        return model.getName();
    }

    public String getPropertyAsString(String name) {
        return model.getModelPropertyAsString(name);
    }

    public boolean getPropertyAsBoolean(String name) {
        return model.getModelPropertyAsBoolean(name);
    }

    public int getPropertyAsInt(String name) {
        return model.getModelPropertyAsInt(name);
    }

    /**
     * Returns null when the property is unset or no repository is attached. Otherwise the
     * repository maps the meta element to its plugin element.
     */
    public ModelElement getPropertyAsModelElement(String name) {
        MetaElement mme = model.getModelPropertyAsMetaModelElement(name);
        if (mme != null && repository != null) {
            return repository.getModelElement(mme);
        }
        return null;
    }

    /**
     * Builds a fresh Vector each call and leaves out meta elements the repository cannot map. For
     * example, if three entries come back and one is unmapped, the result holds two. Returns null
     * when there is no collection or no repository.
     */
    public Collection getPropertyAsCollection(String name) {
        MetaElementCollection col = model.getModelPropertyAsMetaModelElementCollection(name);
        if (col != null && repository != null) {
            Iterator i = col.metaModelElementIterator();
            Vector result = new Vector();
            // A null iterator gives an empty Vector rather than null.
            if (i != null) {
                while (i.hasNext()) {
                    ModelElement element = repository.getModelElement((MetaElement)i.next());
                    if (element != null)
                        result.add(element);
                }
            }
            return result;
        }
        return null;
    }

    public void clearModel() {
        model = null;
    }

    public MetaElement getModel() {
        return model;
    }

    /**
     * Any other ModelRepository implementation is ignored, and the current repository stays as it
     * was.
     */
    public void setModelRepository(ModelRepository r) {
        if (r instanceof ModelRepositoryImpl)
            repository = (ModelRepositoryImpl)r;
    }

    private Stereotype findStereotype(String name) {
        try {
            return (Stereotype)repository.findByName(name);
        } catch (Exception e) {
            Logger.logException(e);
            return null;
        }
    }

    /**
     * Reads the "stereotypes" collection property. Both a null collection and any exception are
     * reported as a null iterator.
     */
    public Iterator getStereotypeIterator() {
        try {
            Collection data = getPropertyAsCollection("stereotypes");
            if (data == null) return null;
            else return data.iterator();
        } catch (Exception e) {
            return null;
        }
    }

}
