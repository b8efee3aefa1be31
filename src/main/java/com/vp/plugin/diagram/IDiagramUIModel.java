package com.vp.plugin.diagram;

/**
 * A diagram as plug-ins see it: its connector style, its listeners and its selected shapes.
 */
public interface IDiagramUIModel {
    /**
     * Stored as the text of the number in the diagram's "connectorStyle" property.
     */
    void setConnectorStyle(int style);

    void addDiagramListener(IDiagramListener2 listener);

    /**
     * Returns a copy; changing the array does not change the selection.
     */
    IDiagramElement[] getSelectedDiagramElement();

    /**
     * Selects the given shapes and tells the listeners.
     */
    void setSelectedDiagramElement(IDiagramElement[] elements);
}
