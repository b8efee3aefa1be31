package app.ui;

import java.awt.event.ContainerAdapter;
import java.awt.event.ContainerEvent;

/**
 * Forgets a closed report tab, so asking for its key opens a new one.
 */
class ReportTabListener extends ContainerAdapter {
    private final ModelValidatorFrame frame;

    ReportTabListener(ModelValidatorFrame frame) {
        this.frame = frame;
    }

    public void componentRemoved(ContainerEvent e) {
        // The tab's component name is its key. Both maps drop it, so asking for that key opens a
        // new tab.
        frame.textAreasByKey.remove(e.getChild().getName());
        frame.containerProjects.remove(e.getChild());
    }
}
