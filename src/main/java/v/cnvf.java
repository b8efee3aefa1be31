package v;

import app.ui.*;

import com.vp.vpuml.plugin.umlpluginmodel.ModelElementImpl;
import com.vp.vpuml.plugin.umlpluginmodel.Stereotype;

/**
 * A stereotype: made by its name, or from the project's stereotype it shows.
 */
public class cnvf extends ModelElementImpl implements Stereotype, MetaModelHolder {
    private MetaElement model;

    public cnvf() {
    }

    public void setModel(MetaElement me) {
        // model is stored before me is read, so a null me leaves model null and then throws.
        model = me;
        r_setID(me.getId());
        r_setType(me.getModelType());
        r_setName(me.getName());
    }

    public MetaElement getModel() {
        return model;
    }
}
