/*
 * Actor element backed by a MetaModelWrapper. setModel must run first: it creates the wrapper and
 * copies the ID and type of the meta element. Every property getter reads through the wrapper and
 * turns any exception into a default value: null for objects and strings, false, or 0.
 * r_setModelRepository passes the repository to both the superclass and the wrapper, and it is the
 * one call here that does not catch a missing wrapper.
 */
package v;

import app.ui.*;

import com.vp.vpuml.plugin.umlpluginmodel.ActorImpl;
import com.vp.vpuml.plugin.umlpluginmodel.ModelElement;
import com.vp.vpuml.plugin.umlpluginmodel.ModelRepository;

import java.util.Iterator;

public class cnug extends ActorImpl implements MetaModelHolder {
    private MetaModelWrapper wrapper;
    
    public cnug() {
     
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

    /**
     * Also covers the case where setModel was never called: the NullPointerException from the
     * missing wrapper becomes null.
     */
    public MetaElement getModel() {
        try {
            return wrapper.getModel();
        } catch (Exception e) {
            return null;
        }
    }      
    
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
     * Calling this before setModel throws NullPointerException, because the wrapper does not exist
     * yet.
     */
    public void r_setModelRepository(ModelRepository r) {
        super.r_setModelRepository(r);
        wrapper.setModelRepository(r);
    }
    
    
    public void disposeModel() {        
        super.disposeModel();
    }

    /**
     * Returns null when there is no wrapper, no repository, or no "stereotypes" property.
     */
    public Iterator getStereotype() {
        try {
            return wrapper.getStereotypeIterator();
        } catch (Exception e) {
            return null;
        }
    }
}
