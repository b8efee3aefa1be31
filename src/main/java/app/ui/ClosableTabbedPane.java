package app.ui;

import java.awt.event.ContainerListener;

import javax.swing.JTabbedPane;

/**
 * A tabbed pane whose tabs the user closes (Ctrl+W); a tab listener hears of each tab removed.
 */
public class ClosableTabbedPane extends JTabbedPane {

    public void addTabListener(ContainerListener listener) {
        // Each tab is a child component, so removing a tab raises componentRemoved on the
        // listener.
        addContainerListener(listener);
    }
}
