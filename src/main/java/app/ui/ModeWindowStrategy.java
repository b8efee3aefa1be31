package app.ui;

import org.openide.windows.TopComponent;

/**
 * Window strategy of the mode API: windows are docked into the "editor" mode.
 */
public class ModeWindowStrategy extends WindowStrategy {

    protected void dock(TopComponent component) {
        // Not docked when no "editor" mode exists.
        ModeDocker.dock(component, "editor");
    }
}
