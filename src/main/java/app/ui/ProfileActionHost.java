package app.ui;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;

/**
 * The Profile Stereotypes submenu of an element's context menu: an item per stereotype the
 * project's profiles (elements of type "Profile") define, ticked when the element carries it.
 * Choosing an unticked one adds it; choosing a ticked one keeps it, once.
 */
public class ProfileActionHost {
    final StereotypeContext context;

    public ProfileActionHost(StereotypeContext context) {
        this.context = context;
    }

    public JMenu createMenu() {
        JMenu menu = new JMenu(Localization.getInstance().translate("Profile Stereotypes"));
        ModelElement[] all = context.getModelRepository().getAllElements();
        for (int i = 0; i < all.length; i++) {
            // Only elements typed exactly "Profile" supply stereotypes.
            if ("Profile".equals(all[i].getModelType())) {
                ModelElement[] stereotypes = StereotypeActionHost.stereotypes(all[i].toChildrenArray());
                for (int j = 0; j < stereotypes.length; j++) {
                    // The match is by name, so two stereotypes with the same name are ticked
                    // together.
                    boolean carried = StereotypeActionHost.carries(context.getTargetElement(), stereotypes[j].getName());
                    JCheckBoxMenuItem item = new JCheckBoxMenuItem(stereotypes[j].getName(), carried);
                    // The cast gives both branches of the conditional the common ActionListener
                    // type.
                    item.addActionListener(carried ? (java.awt.event.ActionListener) new EnsureProfileStereotypeByNameAction(this, stereotypes[j].getName())
                        : new AddProfileStereotypeAction(this, new StereotypeModel(stereotypes[j])));
                    menu.add(item);
                }
            }
        }
        // With no profile stereotypes, the submenu shows greyed out instead of empty and active.
        menu.setEnabled(menu.getItemCount() > 0);
        return menu;
    }
}
