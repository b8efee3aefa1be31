/*
 * Click handler for a topic row's subject: opens that topic's detail, then closes any open editor
 * by returning to the button bar.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TopicSelectListener implements ActionListener {

  final Topic topic;

  final TopicsPanel owner;

  TopicSelectListener(TopicsPanel topicsPanel, Topic topic) {
    this.owner = topicsPanel;
    this.topic = topic;
  }

  public void actionPerformed(ActionEvent event) {
    owner.showTopic(topic);
    owner.showActionPanel();
  }

}
