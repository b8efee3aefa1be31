/*
 * Hides the topics panel when its close button fires, by setting the stored topics-panel
 * visibility option to false.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseTopicsListener implements ActionListener {

  final TopicsPanel owner;

  CloseTopicsListener(TopicsPanel topicsPanel) {
    this.owner = topicsPanel;
  }

  public void actionPerformed(ActionEvent event) {
    AppManager.getInstance().getOptions().setTopicsPanelVisible(false);
  }

}
