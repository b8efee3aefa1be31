/*
 * Adds a "Group by" submenu to a diagram menu and then lets the base class add its own items.
 * GroupByMenuListener fills the submenu with checkboxes.
 */
package app.ui;

import javax.swing.JMenu;

public class GroupByMenu extends DiagramMenuBase
{
  public GroupByMenu(Diagram diagram, MenuContext context)
  {
    super(diagram, context);
  }
  
  @Override
  protected void addItems(JMenu menu, Translator translator)
  {
    // Keeps the submenu apart from items already in the menu.
    if (menu.getMenuComponentCount() > 0) {
      menu.addSeparator();
    }
    JMenu subMenu = createMenu("groupBy", "presentationOption", translator.translate("Group by"));
    


    menu.add(subMenu);
    subMenu.setIcon(Icons.groupIcon);
    // items are created lazily when the submenu is first opened
    subMenu.addMenuListener(new GroupByMenuListener(this));
    super.addItems(menu, translator);
  }
}
