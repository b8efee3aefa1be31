package app.ui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JMenu;
import javax.swing.SwingUtilities;

/**
 * Brings the buttons and menu items of every window up to their actions' current state after the
 * model or the editor window changed.
 */
public class ActionUpdater {
    private static ActionUpdater instance;

    public static synchronized ActionUpdater getInstance() {
        if (instance == null) {
            instance = new ActionUpdater();
        }
        return instance;
    }

    /**
     * Runs on the event dispatch thread.
     */
    public void update() {
        if (!SwingUtilities.isEventDispatchThread()) {
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    update();
                }
            });
            return;
        }
        Window[] windows = Window.getWindows();
        for (int i = 0; i < windows.length; i++) {
            update(windows[i]);
        }
    }

    private void update(Component component) {
        if (component instanceof AbstractButton) {
            Action action = ((AbstractButton) component).getAction();
            if (action != null) {
                component.setEnabled(action.isEnabled());
            }
        }
        Component[] children = (component instanceof JMenu) ? ((JMenu) component).getMenuComponents()
                : (component instanceof Container) ? ((Container) component).getComponents() : new Component[0];
        for (int i = 0; i < children.length; i++) {
            update(children[i]);
        }
    }
}
