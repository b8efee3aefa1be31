package com.vp.plugin.diagram;

import com.vp.plugin.model.IModelElement;

/**
 * A shape on a diagram: the element it shows, its bounds, outline and fill, and the requests
 * carried out when its diagram is opened (caption from the element's name, size to fit it).
 */
public interface IShapeUIModel extends IDiagramElement {
    IModelElement getModelElement();

    void setBounds(int x, int y, int width, int height);

    /**
     * Both requests wait until the diagram is loaded; fit size runs after the caption reset, so it
     * measures the new caption.
     */
    void setRequestResetCaption(boolean request);

    void setRequestFitSize(boolean request);

    ILineModel getLineModel();

    IFillModel getFillColor();
}
