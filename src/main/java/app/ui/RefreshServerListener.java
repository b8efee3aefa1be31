/*
 * Handles the Refresh Server button by calling ProductSelector.show again, which reloads the
 * configuration and rebuilds the window.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshServerListener implements ActionListener {
  
  final ProductSelector selector;
  
  RefreshServerListener(ProductSelector selector) {
    this.selector = selector;
  }
  
  @Override
  public void actionPerformed(ActionEvent e) {
    ProductSelector.show();
  }
  
}
