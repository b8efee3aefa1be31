/*
 * On each resize of the watched component, refreshes the controller's layout, then refreshes its
 * overview when one exists.
 */
package app.ui;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ResizeHandler extends ComponentAdapter {
    final PageController owner;

    ResizeHandler(PageController owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void componentResized(ComponentEvent componentEvent) {
        owner.refreshLayout();
        if (owner.overview != null) {
            owner.overview.refresh();
        }
    }
}
