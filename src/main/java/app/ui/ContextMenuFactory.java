package app.ui;

/**
 * Makes the popup menus of elements on diagrams.
 */
public class ContextMenuFactory {

    /**
     * One shared factory; it keeps no state.
     */
    private static final ContextMenuFactory instance = new ContextMenuFactory();

    public static ContextMenuFactory getInstance() {
        return instance;
    }

    /**
     * A menu headed by the element's name (disabled), for the caller to add its items to.
     */
    public ContextMenu createMenu(ModelElement element, Connector layout, MenuContext context) {
        ContextMenu menu = new ContextMenu(context);
        if (element != null) {
            // add(String) returns the new item, and disabling it makes the name a heading, not a
            // choice. A null element gives an empty menu.
            menu.add(element.getName()).setEnabled(false);
            menu.addSeparator();
        }
        return menu;
    }
}
