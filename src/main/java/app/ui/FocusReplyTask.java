/*
 * Deferred task that gives keyboard focus to the owner's already open reply editor.
 */
package app.ui;

class FocusReplyTask implements Runnable {

  final TopicsPanel owner;

  FocusReplyTask(TopicsPanel topicsPanel) {
    this.owner = topicsPanel;
  }

  public void run() {
    owner.replyPanel.requestFocus();
  }

}
