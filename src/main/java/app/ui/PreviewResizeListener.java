/*
 * Re-renders the preview whenever its scroll pane is resized, reusing the last diagram and size
 * mode; render is called rather than show, since show would skip an unchanged diagram.
 */
package app.ui;

import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

class PreviewResizeListener implements ComponentListener {
    final PreviewImagePane pane;

    PreviewResizeListener(PreviewImagePane pane) {
        this.pane = pane;
    }

    public void componentHidden(ComponentEvent event) {}

    public void componentMoved(ComponentEvent event) {}

    public void componentResized(ComponentEvent event) {
        pane.render(pane.diagram, pane.naturalSize);
    }

    public void componentShown(ComponentEvent event) {}
}

//
// Local Variables:
// mode: java
// End:
//
