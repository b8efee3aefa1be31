package app.ui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;

/**
 * Layout manager used to display the pages in grid form.
 */
class PageLayoutManager implements LayoutManager {

    /**
     * Layout manager that hands all work to the current strategy.
     */
    private final PageController controller;

    private final DiagramController model;

    private PageLayoutStrategy layout;

    private double scale;

    /**
     * Create a new page layout manager.
     * 
     * @param controller
     *            The page controller holding the list of pages.
     * @param model
     *            The diagram model.
     */
    public PageLayoutManager(PageController controller, DiagramController model) {
        this.controller = controller;
        this.model = model;
        // Modes run 0 to 3; any other value leaves no strategy set, and layout calls would then
        // fail.
        setLayoutMode(this.model.getModel().getReport().getLayoutMode());
    }

    public void addLayoutComponent(String name, Component comp) {
        // Not used.
    }

    public void removeLayoutComponent(Component comp) {
        // Not used.
    }

    public void layoutContainer(Container parent) {
        layout.layoutItems(parent);
    }

    public Dimension minimumLayoutSize(Container parent) {
        // The minimum size equals the preferred size, so the pages are never squeezed.
        return preferredLayoutSize(parent);
    }

    public Dimension preferredLayoutSize(Container parent) {
        return computeSize();
    }

    public Dimension computeSize() {
        return layout.computeSize();
    }

    /**
     * Set the scale means to scale the page margins and gap between the pages.
     * 
     * @param scale
     *            The scale.
     */
    public void setScale(double scale) {
        // The scale must be passed on to the current strategy, which does the sizing.
        this.scale = scale;
        layout.setScale(this.scale);
    }

    /**
     * A new strategy takes its scale from the model's zoom, not from the scale last set here.
     */
    public void setLayoutMode(int mode) {
        switch (mode) {
        case 0:
            layout = new FitSingleColumnLayout(controller, model);
            break;
        case 1:
            layout = new SingleColumnLayout(controller, model);
            break;
        case 2:
            layout = new FitTwoColumnLayout(controller, model);
            break;
        case 3:
            layout = new TwoColumnLayout(controller, model);
            break;
        default:
            break;
        }

    }

}
