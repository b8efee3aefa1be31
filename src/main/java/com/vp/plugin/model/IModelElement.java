package com.vp.plugin.model;

import com.vp.plugin.diagram.IDiagramElement;

/**
 * A model element as plug-ins see it: its name and the first shape that shows it.
 */
public interface IModelElement {
    /**
     * Read live from the underlying element each time.
     */
    String getName();

    /**
     * The first shape that shows the element, or null when none does.
     */
    IDiagramElement getMasterView();
}
