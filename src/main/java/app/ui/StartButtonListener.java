/*
 * Forwards Start button clicks to launch, which rechecks that the button is enabled before
 * starting the selected product.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StartButtonListener implements ActionListener {
  
  final ProductSelector selector;
  
  StartButtonListener(ProductSelector selector) {
    this.selector = selector;
  }
  
  @Override
  public void actionPerformed(ActionEvent e) {
    this.selector.launch();
  }
  
}
