package app.ui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;

/**
 * Layout base for wizard pages that place their children themselves in layoutContainer; sizes are
 * those of the wizard's content area.
 */
public abstract class BaseLayout implements LayoutManager {

    /**
     * Children are not tracked by name, so adding and removing keep no state.
     */
    public void addLayoutComponent(String name, Component comp) {
    }

    public void removeLayoutComponent(Component comp) {
    }

    /**
     * The sizes are fixed whatever the children are: preferred 640x400 and minimum 400x300.
     * Placement is left to layoutContainer.
     */
    public Dimension preferredLayoutSize(Container parent) {
        return new Dimension(640, 400);
    }

    public Dimension minimumLayoutSize(Container parent) {
        return new Dimension(400, 300);
    }
}
