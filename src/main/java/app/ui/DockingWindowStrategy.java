package app.ui;

import org.openide.windows.TopComponent;

/**
 * Window strategy of the docking API: windows are docked into the editor mode of the current
 * workspace.
 */
public class DockingWindowStrategy extends WindowStrategy {

    /**
     * Every window is handed to WindowDocker.dock and nothing more.
     */
    protected void dock(TopComponent component) {
        WindowDocker.dock(component);
    }
}
