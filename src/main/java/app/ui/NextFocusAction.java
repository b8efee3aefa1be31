/*
 * Bound to Tab on the product table; moves focus to the next component instead of JTable's default
 * of moving to the next cell.
 */
package app.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JTable;

class NextFocusAction extends AbstractAction {
  
  static final String KEY = "NEXT";
  
  final JTable table;
  final ProductSelector selector;
  
  NextFocusAction(ProductSelector selector, JTable table) {
    this.selector = selector;
    this.table = table;
  }
  
  @Override
  public void actionPerformed(ActionEvent e) {
    this.table.transferFocus();
  }
  
}
