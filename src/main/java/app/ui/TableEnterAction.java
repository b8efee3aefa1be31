/*
 * Bound to Enter while the product table has focus; calls launch, so Enter starts the selection as
 * the Start button does.
 */
package app.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class TableEnterAction extends AbstractAction {
  
  static final String KEY = "ENTER";
  
  final ProductSelector selector;
  
  TableEnterAction(ProductSelector selector) {
    this.selector = selector;
  }
  
  @Override
  public void actionPerformed(ActionEvent e) {
    this.selector.launch();
  }
  
}
