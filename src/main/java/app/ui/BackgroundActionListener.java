/*
 * Responds to each action event by starting a new thread that runs a BackgroundTask bound to this
 * listener and its owner loader.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BackgroundActionListener implements ActionListener {
   
   final BackgroundLoader owner;
   
   BackgroundActionListener(BackgroundLoader owner) {
      super();
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent evt) {
      Thread th = new Thread(new BackgroundTask(this));
      th.start();
   }
}
