/*
 * Collaboration message element backed by a MetaModelWrapper that setModel creates. Its getters
 * read through the wrapper and return fixed defaults on failure. The name falls back to an empty
 * string, while other string properties fall back to null. The sequence number is read as the
 * "sequenceNumber" string property. Lookups of element properties print the stack trace of any
 * exception before returning null.
 */
package v;

import app.ui.*;

import com.vp.vpuml.plugin.umlpluginmodel.CollaborationMessageImpl;
import com.vp.vpuml.plugin.umlpluginmodel.ModelElement;
import com.vp.vpuml.plugin.umlpluginmodel.ModelRepository;

import java.util.Iterator;

public class cnuj extends CollaborationMessageImpl implements MetaModelHolder {
    private MetaModelWrapper wrapper;

    public cnuj() {

    }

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
     * Falls back to "", unlike getPropertyAsString, which falls back to null.
     */
    public String getName() {
        try {
            return wrapper.getName();
        } catch (Exception e) {
            return "";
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

    /**
     * This getter prints the stack trace to standard error before falling back to null, which the
     * other getters do not do.
     */
    public ModelElement getPropertyAsModelElement(String name) {
        try {
            return wrapper.getPropertyAsModelElement(name);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Goes through getPropertyAsString, which already catches exceptions. If the property is
     * missing, the result is therefore whatever that method returns, which can be null, not "".
     */
    public String getSequenceNumber() {
        try {
            return getPropertyAsString("sequenceNumber");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * setModel must have run first, because a missing wrapper throws NullPointerException here.
     */
    public void r_setModelRepository(ModelRepository r) {
        super.r_setModelRepository(r);
        wrapper.setModelRepository(r);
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
