package app.ui;

import org.openide.windows.TopComponent;

/**
 * Told when an editor window opened through TopComponentManager.addComponentWithListener closes.
 */
public interface TopComponentCallback {

    /**
     * Given the window that was closed.
     */
    void componentClosed(TopComponent component);
}
