/*
 * Diagram listener that reacts only to a removed document by clearing the preview panel's diagram;
 * setDiagram(null, false) also detaches this listener from the old diagram and shows the
 * placeholder when preview is on.
 */
package app.ui;

class PreviewSelectionListener extends DiagramAdapter {
    final PreviewPanel panel;

    PreviewSelectionListener(PreviewPanel panel) {
        this.panel = panel;
    }

    @Override
    public void diagramOpened(ContentNode diagram) {}

    @Override
    public void diagramClosed(ContentNode diagram) {}

    @Override
    public void documentRemoved(ContentNode contentNode, DiagramDocument document) {
        panel.setDiagram(null, false);
    }

    @Override
    public void documentAdded(ContentNode contentNode, DiagramDocument document) {}

    @Override
    public void diagramChanged(ContentNode contentNode) {}
}

//
// Local Variables:
// mode: java
// End:
//
