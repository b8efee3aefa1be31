/*
 * Scrolls the open topic's detail view to its latest message after a reply is posted.
 */
package app.ui;

class ShowDetailTask implements Runnable {

  final ReplyPanel owner;

  ShowDetailTask(ReplyPanel replyPanel) {
    this.owner = replyPanel;
  }

  public void run() {
    owner.owner.topicDetail.scrollToLatest(true);
  }

}
