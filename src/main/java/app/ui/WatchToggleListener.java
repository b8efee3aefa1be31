/*
 * Watch button handler; toggleWatch flips the watch flag, sends it to the topic service and
 * updates the icon.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WatchToggleListener implements ActionListener {

  final TopicsPanel owner;

  WatchToggleListener(TopicsPanel topicsPanel) {
    this.owner = topicsPanel;
  }

  public void actionPerformed(ActionEvent event) {
    owner.toggleWatch();
  }

}
