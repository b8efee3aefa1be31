/*
 * Routes a click on the OK button to the dialog's accept, which stores result 0 and closes the
 * dialog.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PathDialogOkListener
  implements ActionListener
{
  final PathSelectionDialog dialog;
  
  PathDialogOkListener(PathSelectionDialog dialog)
  {
    this.dialog = dialog;
  }
  
  public void actionPerformed(ActionEvent event) {
    this.dialog.accept();
  }
}
