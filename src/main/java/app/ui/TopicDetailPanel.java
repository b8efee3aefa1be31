package app.ui;

/**
 * This component displays the details of the topic.
 */
class TopicDetailPanel extends TopicDetailView {

  final TopicsPanel owner;

  /**
   * @param topicsPanel
   *          The owning topics panel.
   * @param context
   *          The application context instance.
   * @param parent
   *          The panel the details are shown in.
   * @param topic
   *          The topic to display.
   */
  TopicDetailPanel(TopicsPanel topicsPanel, Host context, TopicsPanel parent, Topic topic) {
    super(context, parent, topic);
    this.owner = topicsPanel;
  }

  /**
   * Closing returns to the list, which also reloads the topics. The toolbar is then refreshed so
   * it drops the detail element.
   */
  @Override
  protected void onClose() {
    owner.showTopicList();
    owner.refreshToolbar();
  }

}
