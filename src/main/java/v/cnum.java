package v;

import app.ui.*;

import com.vp.vpuml.plugin.umlpluginmodel.DataType;
import com.vp.vpuml.plugin.umlpluginmodel.ModelElementImpl;

/**
 * A data type: made from its type text, or from the project's data type it shows (its name).
 */
public class cnum extends ModelElementImpl implements DataType, MetaModelHolder {
    private MetaElement model;

    private String typeString;

    public cnum() {
    }

    public void setModel(MetaElement me) {
        model = me;
        r_setID(me.getId());
        r_setType(me.getModelType());
        // The element's name becomes the type string, so getName and getTypeString return the same
        // value, and a later r_setTypeString changes both.
        r_setTypeString(me.getName());
    }

    public MetaElement getModel() {
        return model;
    }

    public String getTypeString() {
        return typeString;
    }

    public void r_setTypeString(String typeString) {
        this.typeString = typeString;
    }

    public String getName() {
        return typeString;
    }
}
