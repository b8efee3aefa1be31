/*
 * Bound to Escape across the selector window; calls the selector's cancel, which runs whatever
 * cancel action it was built with.
 */
package app.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class EscapeKeyAction extends AbstractAction {
  
  static final String KEY = "ESC";
  
  final ProductSelector selector;
  
  EscapeKeyAction(ProductSelector selector) {
    this.selector = selector;
  }
  
  @Override
  public void actionPerformed(ActionEvent e) {
    this.selector.cancel();
  }
  
}
