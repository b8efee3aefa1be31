/*
 * Bound to Shift+Tab on the product table; asks the focus cycle root's traversal policy for the
 * component before the table and focuses it.
 */
package app.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JTable;

class PreviousFocusAction extends AbstractAction {
  
  static final String KEY = "PREVIOUS";
  
  final JTable table;
  final ProductSelector selector;
  
  PreviousFocusAction(ProductSelector selector, JTable table) {
    this.selector = selector;
    this.table = table;
  }
  
  @Override
  public void actionPerformed(ActionEvent e) {
    try {
      // Any exception here, such as a null ancestor or null previous component, is swallowed and
      // focus stays where it was.
      this.table.getFocusCycleRootAncestor().getFocusTraversalPolicy().getComponentBefore(this.table.getFocusCycleRootAncestor(), this.table).requestFocus();
    } catch (Exception ex) {
    }
  }
  
}
