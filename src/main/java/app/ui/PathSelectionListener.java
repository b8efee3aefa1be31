/*
 * Re-checks the dialog's OK button on every list selection change, so the button is enabled only
 * while a path is selected.
 */
package app.ui;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class PathSelectionListener implements ListSelectionListener
{
  final PathSelectionDialog dialog;
  
  PathSelectionListener(PathSelectionDialog dialog)
  {
    this.dialog = dialog;
  }
  
  public void valueChanged(ListSelectionEvent event) {
    this.dialog.updateOkButton();
  }
}
