package app.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Double-click on the product selector's table: starts the selected product, like Start.
 */
class TableMouseListener extends MouseAdapter {

  final ProductSelector selector;

  TableMouseListener(ProductSelector selector) {
    this.selector = selector;
  }

  @Override
  public void mouseClicked(MouseEvent e) {
    // Only a double click launches. Single clicks just select the row.
    if (e.getClickCount() == 2) {
      this.selector.launch();
    }
  }

}
