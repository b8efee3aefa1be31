package app.ui;

import java.awt.BorderLayout;
import java.awt.Image;

import javax.swing.JComponent;

import org.openide.windows.TopComponent;

/**
 * Creates, opens and activates editor windows for one NetBeans window API; subclasses dock the
 * window into the editor area their way.
 */
public abstract class WindowStrategy {

    /**
     * Wraps the component in a window registered under the name and docked into the editor area,
     * not yet opened.
     */
    public TopComponent createComponent(JComponent newComp, String name, Image icon, String compLabel, TopComponentManager manager) {
        EditorWindow component = new EditorWindow();
        component.setLayout(new BorderLayout());
        component.add(newComp, BorderLayout.CENTER);
        component.setName(name);
        component.setDisplayName(compLabel);
        if (icon != null) {
            component.setIcon(icon);
        }
        dock(component);
        manager.getOpenComponents().put(name, component);
        return component;
    }

    /**
     * Opens and activates a new window, or activates the one already opened under the name; the
     * listener is told when the window closes.
     */
    public void openComponent(JComponent newComp, String name, String compLabel, Image icon, TopComponentManager manager, TopComponentCallback listener) {
        TopComponent component = manager.getComponent(name);
        if (component == null || !component.isOpened()) {
            component = createComponent(newComp, name, icon, compLabel, manager);
            ((EditorWindow) component).listener = listener;
            component.open();
        }
        activate(component);
    }

    public void activate(TopComponent component) {
        component.requestActive();
    }

    protected abstract void dock(TopComponent component);

    /**
     * An editor window that tells its listener when it closes.
     */
    static class EditorWindow extends TopComponent {
        TopComponentCallback listener;

        public int getPersistenceType() {
            return PERSISTENCE_NEVER;
        }

        protected void componentClosed() {
            if (listener != null) {
                listener.componentClosed(this);
            }
        }
    }
}
