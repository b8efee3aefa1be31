package app.ui;

import java.util.Enumeration;

import org.openide.windows.TopComponent;

/**
 * Window layout for a platform without a known window API: a reset reopens each open editor
 * window in its default place.
 */
public class WindowLayout {
    private static WindowLayout instance;

    public static WindowLayout getInstance() {
        if (instance == null) {
            instance = new WindowLayout();
        }
        return instance;
    }

    public void reset() {
        ComponentRegistry components = TopComponentManager.getInstance().getOpenComponents();
        for (Enumeration e = components.keys(); e.hasMoreElements(); ) {
            TopComponent component = (TopComponent) components.get(e.nextElement());
            if (component.isOpened()) {
                component.close();
                component.open();
            }
        }
    }
}
