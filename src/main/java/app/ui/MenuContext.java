package app.ui;

import java.awt.Component;

/**
 * Where a diagram menu was opened: the component that shows the diagram, repainted after a
 * menu item changes it.
 */
public class MenuContext {
    private final Component component;

    public MenuContext(Component component) {
        this.component = component;
    }

    public Component getComponent() {
        return component;
    }
}
