/*
 * Stores the link toggle's state as an option, then updates the toolbar's icon and text and
 * refilters the topic list to match.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LinkToggleListener implements ActionListener {

  final TopicsPanel owner;

  LinkToggleListener(TopicsPanel topicsPanel) {
    this.owner = topicsPanel;
  }

  public void actionPerformed(ActionEvent event) {
    AppManager.getInstance().getOptions().setTopicsLinkedWithDiagram(owner.linkButton.isSelected());
    owner.refreshToolbar();
    owner.filterTopics();
  }

}
