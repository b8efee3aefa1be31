package app.ui;

import java.util.Enumeration;

import org.openide.windows.Mode;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

/**
 * Docks windows into modes found through the WindowManager (mode API).
 */
public class ModeDocker {

    public static void dock(TopComponent component, String modeName) {
        Mode mode = WindowManager.getDefault().findMode(modeName);
        // An unknown mode name leaves the window where it is.
        if (mode != null) {
            mode.dockInto(component);
        }
    }

    /**
     * Puts every editor window back into the editor mode.
     */
    public static void reset() {
        ComponentRegistry components = TopComponentManager.getInstance().getOpenComponents();
        for (Enumeration e = components.keys(); e.hasMoreElements(); ) {
            // Every open component registered is docked into "editor"; keys only look them up.
            dock((TopComponent) components.get(e.nextElement()), "editor");
        }
    }
}
