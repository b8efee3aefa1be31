/*
 * Fills the "Group by" submenu with eight checkboxes, one per grouping flag. Each flag is a
 * distinct power of two. A box starts checked when its bit is set in the diagram's grouping mask,
 * and it carries its flag as the action command, so one shared GroupingMaskToggleListener can
 * update the mask for all of them.
 */
package app.ui;

import java.awt.event.ActionListener;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

class GroupByMenuListener
  implements MenuListener
{
  final GroupByMenu menu;
  
  GroupByMenuListener(GroupByMenu menu)
  {
    this.menu = menu;
  }
  
  public void menuSelected(MenuEvent event) {
    JMenu m = (JMenu)event.getSource();
    // Unregisters itself so that opening the submenu again does not add the items a second time.
    m.removeMenuListener(this);
    
    Translator translator = Translator.getInstance();
    ActionListener listener = new GroupingMaskToggleListener(this);
    // The mask is read once here, and every box's starting state comes from this snapshot.
    int mask = ((DiagramModel)this.menu.model).getGroupingMask();
    
    // Example: with mask 20, the boxes for 16 and 4 start checked and the rest start unchecked.
    m.add(createMaskItem(listener, translator, "Transitor", 16, mask));
    





    m.add(createMaskItem(listener, translator, "Reference", 128, mask));
    




    m.add(createMaskItem(listener, translator, "Parent-Child", 32, mask));
    




    m.add(createMaskItem(listener, translator, "Sub-Diagram", 8, mask));
    




    m.add(createMaskItem(listener, translator, "Relationship", 64, mask));
    




    m.add(createMaskItem(listener, translator, "Used", 1, mask));
    




    m.add(createMaskItem(listener, translator, "View", 4, mask));
    




    m.add(createMaskItem(listener, translator, "Composited Model Properties", 256, mask));
  }
  



  private JMenuItem createMaskItem(ActionListener listener, Translator translator, String label, int flag, int mask)
  {
    // Checked exactly when the flag's bit is present in mask.
    JCheckBoxMenuItem item = new JCheckBoxMenuItem(translator.translate(label), (flag & mask) != 0);
    


    item.addActionListener(listener);
    // the flag value is carried as the action command
    item.setActionCommand(String.valueOf(flag));
    return item;
  }
  

  public void menuDeselected(MenuEvent event) {}
  
  public void menuCanceled(MenuEvent event) {}
}
