/*
 * Builds plugin model elements. create asks the registry for the class that matches a MetaElement,
 * makes an instance through its no-argument constructor, and binds holders to the meta element.
 * The helper methods build stereotype and data-type elements directly, either from a name or type
 * string or from a meta element.
 */
package app.ui;

import com.vp.vpuml.plugin.umlpluginmodel.DataType;
import com.vp.vpuml.plugin.umlpluginmodel.ModelElement;
import com.vp.vpuml.plugin.umlpluginmodel.Stereotype;

import v.cnum;
import v.cnvf;

public class ModelElementFactory {
    public ModelElementFactory() {
    }

    public ModelElement create(MetaElement mme) {
        // A null input is only logged. The registry then returns no class for it, so create
        // returns null.
        if (mme == null)
            Logger.logDebug("at factory: mme is NULL!!!");
        Class klass = ModelClassRegistry.getInstance().classFor(mme);
        if (klass != null) {
            try {
                // Needs an accessible no-argument constructor. A failure there, or a result that
                // is not a ModelElement, is logged and returned as null.
                ModelElement me = (ModelElement)klass.newInstance();
                // Binding goes through setModel, so holder classes that copy the meta element's ID
                // and type from it get those values set here.
                if (me instanceof MetaModelHolder) {
                    ((MetaModelHolder)me).setModel(mme);
                }
                return me;
            } catch (Exception ex) {
                Logger.logError("unable to create Model Element");
                Logger.logException(ex);
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * A null name yields null rather than a stereotype with no name.
     */
    public Stereotype createStereotype(String name) {
        if (name != null) {
            cnvf e = new cnvf();
            e.r_setName(name);
            return e;
        }
        return null;
    }

    public DataType createDataType(String typeStr) {
        if (typeStr != null) {
            cnum e = new cnum();
            e.r_setTypeString(typeStr);
            return e;
        }
        return null;
    }

    /**
     * The new data type reads from the given meta element instead of holding a fixed type string.
     * A null meta element yields null.
     */
    public DataType createDataTypeFrom(MetaElement mme) {
        if (mme != null) {
            cnum e = new cnum();
            e.setModel(mme);
            return e;
        }
        return null;
    }
}
