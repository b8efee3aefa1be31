/*
 * Reply editor whose cancel and post hooks first run the base behaviour, then return the owning
 * panel to its button bar.
 */
package app.ui;

class ReplyPanel extends ReplyEditor {

  final TopicsPanel owner;

  ReplyPanel(TopicsPanel topicsPanel, Host context) {
    super(context);
    this.owner = topicsPanel;
  }

  @Override
  protected void onCancel() {
    super.onCancel();
    owner.showActionPanel();
  }

  @Override
  protected void onMessagePosted(TopicMessage reply) {
    super.onMessagePosted(reply);
    owner.topicDetail.addMessage(reply);
    // The posted reply is added to the detail first; ShowDetailTask then runs once the button bar
    // is back and scrolls to it.
    owner.showActionPanel(new ShowDetailTask(this));
  }

}
