/*
 * Attribute element backed by a MetaModelWrapper that setModel creates. Reads go through the
 * wrapper. On any failure, the name and string getters return an empty string rather than null,
 * and the others return false, 0 or null. disposeModel drops the wrapper, so reads after it fall
 * back to these defaults.
 */
package v;

import app.ui.*;

import com.vp.vpuml.plugin.umlpluginmodel.AttributeImpl;
import com.vp.vpuml.plugin.umlpluginmodel.ModelElement;
import com.vp.vpuml.plugin.umlpluginmodel.ModelRepository;

import java.util.Iterator;

public class cnuh extends AttributeImpl implements MetaModelHolder {
    private MetaModelWrapper wrapper;

    public cnuh() {
    }

    /**
     * Returns "" instead of null when the wrapper is missing or the read fails.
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
            return "";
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
     * Records the type before the ID. Each call replaces the wrapper, and any repository set
     * earlier goes with it.
     */
    public void setModel(MetaElement me) {
        wrapper = new MetaModelWrapper(me);
        r_setType(me.getModelType());
        r_setID(me.getId());
    }

    public MetaElement getModel() {
        try {
            return wrapper.getModel();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Needs setModel to have run, because a missing wrapper throws NullPointerException here.
     */
    public void r_setModelRepository(ModelRepository r) {
        super.r_setModelRepository(r);
        wrapper.setModelRepository(r);
    }

    /**
     * After the superclass cleanup, clearing the wrapper makes every later getter return its
     * default value.
     */
    public void disposeModel() {
        super.disposeModel();
        wrapper = null;
    }

    public Iterator getStereotype() {
        try {
            return wrapper.getStereotypeIterator();
        } catch (Exception e) {
            return null;
        }
    }
}
