package app.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Window-wide Enter: calls launch(), which does nothing while Start is disabled.
 */
class EnterKeyAction extends AbstractAction {
  
  static final String KEY = "ENTER";
  
  final ProductSelector selector;
  
  EnterKeyAction(ProductSelector selector) {
    this.selector = selector;
  }
  
  @Override
  public void actionPerformed(ActionEvent e) {
    this.selector.launch();
  }
  
}
