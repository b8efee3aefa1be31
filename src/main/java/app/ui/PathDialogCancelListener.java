/*
 * Routes a click on the Cancel button to the dialog's cancel, which stores result 2 and closes the
 * dialog.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PathDialogCancelListener
  implements ActionListener
{
  final PathSelectionDialog dialog;
  
  PathDialogCancelListener(PathSelectionDialog dialog)
  {
    this.dialog = dialog;
  }
  
  public void actionPerformed(ActionEvent event) {
    this.dialog.cancel();
  }
}
