package app.ui;

import com.vp.plugin.model.IStereotype;

/**
 * The plug-in view of one of the project's stereotypes.
 */
public class StereotypeModel implements IStereotype {
    /**
     * The wrapped stereotype element; getName and getMetaModelElement read straight from it.
     */
    private final ModelElement stereotype;

    public StereotypeModel(ModelElement stereotype) {
        this.stereotype = stereotype;
    }

    public String getName() {
        return stereotype.getName();
    }

    /**
     * The project's stereotype element.
     */
    public ModelElement getMetaModelElement() {
        return stereotype;
    }
}
