/*
 * Reply button handler; replyToTopic targets the open topic and its selected message, or opens the
 * new-topic editor when none is open.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ReplyListener implements ActionListener {

  final TopicsPanel owner;

  ReplyListener(TopicsPanel topicsPanel) {
    this.owner = topicsPanel;
  }

  public void actionPerformed(ActionEvent event) {
    owner.replyToTopic();
  }

}
