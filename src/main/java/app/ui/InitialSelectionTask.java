/*
 * Picks the model's first available row, or row 0 when the model reports -1, selects it, and gives
 * the table focus; selecting fires the table's selection listeners.
 */
package app.ui;

import javax.swing.JTable;

class InitialSelectionTask implements Runnable {
  
  final ProductTableModel model;
  final JTable table;
  final ProductSelector selector;
  
  InitialSelectionTask(ProductSelector selector, ProductTableModel model, JTable table) {
    this.selector = selector;
    this.model = model;
    this.table = table;
  }
  
  @Override
  public void run() {
    int row = this.model.getFirstAvailableRow();
    if (row == -1) {
      row = 0;
    }
    this.table.getSelectionModel().setSelectionInterval(row, row);
    this.table.requestFocus();
  }
  
}
