package app.ui;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;

/**
 * The Stereotypes submenu of an element's context menu: an item per stereotype of the project,
 * ticked when the element carries it. Choosing an unticked one adds it; choosing a ticked one
 * keeps it, once.
 */
public class StereotypeActionHost {
    final StereotypeContext context;

    public StereotypeActionHost(StereotypeContext context) {
        this.context = context;
    }

    public JMenu createMenu() {
        JMenu menu = new JMenu(Localization.getInstance().translate("Stereotypes"));
        ModelElement[] stereotypes = stereotypes(context.getModelRepository().getAllElements());
        for (int i = 0; i < stereotypes.length; i++) {
            // Matched by name, so any stereotype carried under the same name ticks the item.
            boolean carried = carries(context.getTargetElement(), stereotypes[i].getName());
            JCheckBoxMenuItem item = new JCheckBoxMenuItem(stereotypes[i].getName(), carried);
            // Ticked items only ensure the stereotype is there. Nothing in this menu removes one.
            item.addActionListener(carried ? (java.awt.event.ActionListener) new EnsureStereotypeAction(this, stereotypes[i].getName())
                : new AddStereotypeElementAction(this, new StereotypeModel(stereotypes[i])));
            menu.add(item);
        }
        // Disabled when the project has no stereotypes.
        menu.setEnabled(menu.getItemCount() > 0);
        return menu;
    }

    /**
     * The stereotypes among the given elements.
     */
    static ModelElement[] stereotypes(ModelElement[] elements) {
        java.util.List result = new java.util.ArrayList();
        for (int i = 0; i < elements.length; i++) {
            // Selected by the model type string, not by Java class.
            if ("Stereotype".equals(elements[i].getModelType())) {
                result.add(elements[i]);
            }
        }
        return (ModelElement[]) result.toArray(new ModelElement[result.size()]);
    }

    static boolean carries(ModelElement element, String stereotypeName) {
        ModelAttribute[] carried = element.getStereotypes();
        for (int i = 0; i < carried.length; i++) {
            // A null name never matches. Each carried entry must be a ModelElement, or the cast
            // throws.
            if (stereotypeName != null && stereotypeName.equals(((ModelElement) carried[i]).getName())) {
                return true;
            }
        }
        return false;
    }
}
