package app.ui;

import java.util.Enumeration;

import org.openide.windows.Mode;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

/**
 * Docks windows into the editor mode of the current workspace (docking API).
 */
public class WindowDocker {

    public static void dock(TopComponent component) {
        Mode mode = WindowManager.getDefault().getCurrentWorkspace().findMode("editor");
        if (mode != null) {
            mode.dockInto(component);
        }
    }

    /**
     * Puts every editor window back into the workspace's editor mode.
     */
    public static void reset() {
        ComponentRegistry components = TopComponentManager.getInstance().getOpenComponents();
        for (Enumeration e = components.keys(); e.hasMoreElements(); ) {
            dock((TopComponent) components.get(e.nextElement()));
        }
    }
}
