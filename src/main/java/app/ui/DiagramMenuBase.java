package app.ui;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

/**
 * The items of a diagram's menu (the Diagram menu, or a right-click on the diagram's empty area):
 * here Zoom In and Zoom Out; menus of diagram kinds add their own before these.
 */
public class DiagramMenuBase {
    protected final Diagram model;

    protected final MenuContext context;

    public DiagramMenuBase(Diagram diagram, MenuContext context) {
        this.model = diagram;
        this.context = context;
    }

    /**
     * A submenu with the given text; the id and category name it.
     */
    protected JMenu createMenu(String id, String category, String text) {
        JMenu menu = new JMenu(text);
        // Named "category.id": category "diagram" and id "zoom" give "diagram.zoom".
        menu.setName(category + "." + id);
        return menu;
    }

    protected void addItems(JMenu menu, Translator translator) {
        // Only diagrams that are content nodes get zoom items; for others the menu is left as it
        // was.
        if (model instanceof ContentNode) {
            final ContentNode diagram = (ContentNode) model;
            JMenuItem zoomIn = new JMenuItem(translator.translate("Zoom In"));
            zoomIn.addActionListener(e -> zoom(diagram, 25));
            menu.add(zoomIn);
            JMenuItem zoomOut = new JMenuItem(translator.translate("Zoom Out"));
            zoomOut.addActionListener(e -> zoom(diagram, -25));
            menu.add(zoomOut);
        }
    }

    private void zoom(ContentNode diagram, int step) {
        DiagramController2 area = AppContextLocator.instance().getDiagramController();
        // Only when the menu was opened on the diagram area's own view; anywhere else the
        // diagram's zoom is changed directly.
        if (area != null && context != null && context.getComponent() == area.getView()) {
            // the diagram area's zoom: redrawn there and told to the host
            area.setZoom(Math.max(25, diagram.getZoom() + step) / 100.0);
            return;
        }
        // Same 25 percent floor as the area: 40 minus 25 gives 25. No zoom event is posted on this
        // path.
        diagram.setZoom(Math.max(25, diagram.getZoom() + step));
        // Without a component the new zoom is stored but nothing redraws.
        if (context != null && context.getComponent() != null) {
            context.getComponent().revalidate();
            context.getComponent().repaint();
        }
    }

    /**
     * Fills the menu with this diagram's items.
     */
    public void populate(JMenu menu) {
        addItems(menu, Translator.getInstance());
    }
}
