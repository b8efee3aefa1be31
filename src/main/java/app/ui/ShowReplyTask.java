/*
 * Starts the grow animation on the owner's action holder, passing FocusReplyPanelTask as its
 * callback.
 */
package app.ui;

class ShowReplyTask implements Runnable {

  final TopicsPanel owner;

  ShowReplyTask(TopicsPanel topicsPanel) {
    this.owner = topicsPanel;
  }

  public void run() {
    GrowAnimation.create(owner.actionHolder, new FocusReplyPanelTask(this), null).start();
  }

}
