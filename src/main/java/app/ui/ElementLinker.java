package app.ui;

import com.vp.vpuml.plugin.umlpluginmodel.ModelElement;

/**
 * Joins a plug-in element made by the repository to the elements it refers to; this base gives
 * the element its repository, and each subclass links one kind of element.
 */
public class ElementLinker {
    public ElementLinker() {
    }

    /**
     * This base step only sets the repository; an override that does not call it leaves the
     * element without one.
     */
    public void link(ModelElement me, ModelRepositoryImpl repository) {
        me.r_setModelRepository(repository);
    }
}
