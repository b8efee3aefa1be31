/*
 * New Topic button handler; replyToTopic opens the new-topic editor unless a topic's detail is
 * showing.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NewTopicListener implements ActionListener {

  final TopicsPanel owner;

  NewTopicListener(TopicsPanel topicsPanel) {
    this.owner = topicsPanel;
  }

  public void actionPerformed(ActionEvent event) {
    owner.replyToTopic();
  }

}
