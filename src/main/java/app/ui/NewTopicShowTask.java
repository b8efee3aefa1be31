/*
 * Starts the grow animation on the owner's action holder, passing NewTopicFocusTask as its
 * callback.
 */
package app.ui;

class NewTopicShowTask implements Runnable {

  final TopicsPanel owner;

  NewTopicShowTask(TopicsPanel topicsPanel) {
    this.owner = topicsPanel;
  }

  public void run() {
    GrowAnimation.create(owner.actionHolder, new NewTopicFocusTask(this), null).start();
  }

}
