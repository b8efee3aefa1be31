package com.vp.plugin.diagram;

/**
 * Hears what happens to a diagram: renamed, a property changed, loaded (opened), a shape added or
 * removed, the selection changed.
 */
public interface IDiagramListener2 {
    void diagramUIModelRenamed(IDiagramUIModel diagram);

    void diagramUIModelPropertyChanged(IDiagramUIModel diagram, String propertyName, Object oldValue,
            Object newValue);

    /**
     * Called after every shape's requests have been carried out.
     */
    void diagramUIModelLoaded(IDiagramUIModel diagram);

    void diagramElementRemoved(IDiagramUIModel diagram, IDiagramElement element);

    void diagramElementAdded(IDiagramUIModel diagram, IDiagramElement element);

    /**
     * Called after the new selection is stored, so reading it here already gives the new shapes.
     */
    void selectionChanged(IDiagramUIModel diagram);
}
