package app.ui;

import java.awt.Component;

/**
 * A component of the grid pane's tools: a direct one stands left of the toolbar, the others on the
 * toolbar, grouped by category.
 */
public class GridEntry {
    /**
     * Final and package-visible: read directly within the package, and an entry never changes
     * after it is made.
     */
    final Component component;
    final boolean direct;
    final String category;

    public GridEntry(Component component, boolean direct, String category) {
        this.component = component;
        this.direct = direct;
        this.category = category;
    }
}
