/*
 * Class element backed by a MetaModelWrapper that setModel creates. Name and property reads go
 * through the wrapper and return null, false or 0 on any exception. Template parameters and
 * stereotypes are read as collection properties. They become plugin elements only after
 * r_setModelRepository has given the wrapper a repository.
 */
package v;

import app.ui.*;

import com.vp.vpuml.plugin.umlpluginmodel.ClassImpl;
import com.vp.vpuml.plugin.umlpluginmodel.ModelElement;
import com.vp.vpuml.plugin.umlpluginmodel.ModelRepository;

import java.util.Collection;
import java.util.Iterator;

public class cnui extends ClassImpl implements MetaModelHolder {
    private MetaModelWrapper wrapper;

    public cnui() {

    }

    /**
     * Returns null rather than an empty string on failure.
     */
    public String getName() {
        try {
            return wrapper.getName();
        } catch (Exception e) {
            return null;
        }
    }

    public boolean getPropertyAsBoolean(String name) {
        try {
            return wrapper.getPropertyAsBoolean(name);
        } catch (Exception e) {
            return false;
        }
    }

    public String getPropertyAsString(String name) {
        try {
            return wrapper.getPropertyAsString(name);
        } catch (Exception e) {
            return null;
        }
    }

    public int getPropertyAsInt(String name) {
        try {
            return wrapper.getPropertyAsInt(name);
        } catch (Exception e) {
            return 0;
        }
    }

    public ModelElement getPropertyAsModelElement(String name) {
        try {
            return wrapper.getPropertyAsModelElement(name);
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * Each call replaces the wrapper, so any repository set earlier has to be set again
     * afterwards.
     */
    public void setModel(MetaElement me) {
        wrapper = new MetaModelWrapper(me);

        r_setID(me.getId());
        r_setType(me.getModelType());
    }

    public MetaElement getModel() {
        try {
            return wrapper.getModel();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Must follow setModel, because a missing wrapper throws NullPointerException here.
     */
    public void r_setModelRepository(ModelRepository r) {
        super.r_setModelRepository(r);
        wrapper.setModelRepository(r);
    }

    /**
     * Reads the "templateParameters" collection. If the wrapper is unset or the collection is
     * null, the exception is caught and null is returned, never an empty iterator.
     */
    public Iterator getTemplateParameter() {
        try {
            Collection data = wrapper.getPropertyAsCollection("templateParameters");
            return data.iterator();
        } catch (Exception e) {
            return null;
        }
    }


    public void disposeModel() {
        super.disposeModel();
    }

    public Iterator getStereotype() {
        try {
            return wrapper.getStereotypeIterator();
        } catch (Exception e) {
            return null;
        }
    }
}
