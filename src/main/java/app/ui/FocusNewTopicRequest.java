/*
 * Deferred task that moves keyboard focus back into the owner's new-topic editor.
 */
package app.ui;

class FocusNewTopicRequest implements Runnable {

  final TopicsPanel owner;

  FocusNewTopicRequest(TopicsPanel topicsPanel) {
    this.owner = topicsPanel;
  }

  public void run() {
    owner.newTopicPanel.requestFocus();
  }

}
