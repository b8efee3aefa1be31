/*
 * Hides a fixed set of components as soon as it is built, remembering each one's earlier
 * visibility; restoreVisibility puts those values back.
 */
package app.ui;

import java.awt.Component;

public class VisibilitySnapshot {
    private final Component[] components;
    private final boolean[] savedVisibility;

    /**
     * A null array gives an empty snapshot, but every element must be non-null.
     */
    VisibilitySnapshot(Component... components) {
        int count = components == null ? 0 : components.length;
        this.components = new Component[count];
        this.savedVisibility = new boolean[count];
        for (int index = 0; index < count; ++index) {
            Component component = components[index];
            this.components[index] = component;
            this.savedVisibility[index] = component.isVisible();
            component.setVisible(false);
        }
    }

    /**
     * Can be called more than once, since it only reapplies the saved values.
     */
    public void restoreVisibility() {
        int length = this.components.length;
        for (int i = 0; i < length; ++i) {
            this.components[i].setVisible(this.savedVisibility[i]);
        }
    }
}
