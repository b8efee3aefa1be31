/*
 * Callback of the new-topic editor's grow animation: moves that editor into the owner's split
 * pane, then focuses it.
 */
package app.ui;

class NewTopicFocusTask implements Runnable {

  final NewTopicShowTask owner;

  NewTopicFocusTask(NewTopicShowTask newTopicShowTask) {
    this.owner = newTopicShowTask;
  }

  public void run() {
    owner.owner.showSplitPanel(owner.owner.newTopicPanel);
    owner.owner.newTopicPanel.requestFocus();
  }

}
