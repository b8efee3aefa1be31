/*
 * On each canvas change, reads the owner's current zoom, fires a "zoom" property change from the
 * stored value and then stores the new value.
 */
package app.ui;

class ZoomListener extends CanvasListener {
    final PageViewer owner;

    ZoomListener(PageViewer owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void canvasChanged(CanvasEvent e) {
        final float newZoom = owner.getZoom();

        owner.firePropertyChange("zoom", owner.zoom, newZoom);

        owner.zoom = newZoom;
    }
}
