/*
 * Callback of the reply editor's grow animation: moves that editor into the owner's split pane,
 * then focuses it.
 */
package app.ui;

class FocusReplyPanelTask implements Runnable {

  final ShowReplyTask owner;

  FocusReplyPanelTask(ShowReplyTask showReplyTask) {
    this.owner = showReplyTask;
  }

  public void run() {
    owner.owner.showSplitPanel(owner.owner.replyPanel);
    owner.owner.replyPanel.requestFocus();
  }

}
