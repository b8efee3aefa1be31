/*
 * Builds the add-diagram menu for a sub-diagram owner, either as a JPopupMenu or as a JMenu, from
 * one shared fill routine. Both entry points create an empty container and pass it to
 * populateMenu, which adds an add-existing item, a separator and one item per sub-diagram type the
 * owner allows. Each item's listener keeps a reference to this builder and acts through its view
 * field when fired.
 */
package app.ui;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

class ContextMenuBuilder {
    private SubDiagramOwner diagram;
    DiagramTree view;

    public ContextMenuBuilder(SubDiagramOwner diagram, DiagramTree view) {
        this.diagram = diagram;
        this.view = view;
    }

    private void populateMenu(JComponent menu) {
        JMenuItem addExisting = new JMenuItem(Translator.instance().translate
                          ("Add Existing Diagrams..."));
        addExisting.addActionListener(new AddExistingListener(this));
        addItem(menu, addExisting);

        addSeparator(menu);

        String[] typeArray = diagram.getAllowSubDiagramTypes();
        // Walks the allowed types from last to first, so for types {A, B, C} the items appear as
        // C, B, A.
        for (int i = typeArray.length - 1; i >= 0; --i) {
            addItem(menu, createTypeItem(typeArray[i]));
        }
    }

    private JMenuItem createTypeItem(String elementName) {
        String displayName = ElementRegistry.instance().getDisplayName(elementName);
        ImageIcon icon = ElementRegistry.instance().getIcon(elementName);

        JMenuItem item = new JMenuItem(displayName, icon);
        item.addActionListener(new SubDiagramTypeListener(this, elementName));
        return item;
    }

    private void addSeparator(JComponent menu) {
        // Only JPopupMenu and JMenu are handled; any other component gets no separator, and
        // addItem likewise adds nothing to it.
        if (menu instanceof JPopupMenu) {
            ((JPopupMenu)menu).addSeparator();
        } else if (menu instanceof JMenu) {
            ((JMenu)menu).addSeparator();
        }

    }

    private void addItem(JComponent menu, JMenuItem item) {
        if (menu instanceof JPopupMenu) {
            ((JPopupMenu)menu).add(item);
        } else if (menu instanceof JMenu) {
            ((JMenu)menu).add(item);
        }
    }

    public JPopupMenu createPopupMenu() {
        JPopupMenu menu = new JPopupMenu();
        populateMenu(menu);
        return menu;
    }

    public JMenu createMenu() {
        JMenu menu = new JMenu();
        populateMenu(menu);
        return menu;
    }
}

//
// Local Variables:
// mode: java
// End:
//
