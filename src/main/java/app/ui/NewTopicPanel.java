package app.ui;

/**
 * A panel for creating a new topic.
 */
class NewTopicPanel extends TopicEditorBase {

  final TopicsPanel owner;

  /**
   * Creates a new NewTopicPanel instance.
   *
   * @param topicsPanel
   *          The owning topics panel.
   * @param context
   *          The application context instance.
   */
  NewTopicPanel(TopicsPanel topicsPanel, TopicsContext context) {
    super(context);
    this.owner = topicsPanel;
  }

  @Override
  protected void onCancel() {
    owner.showActionPanel();
  }

  /**
   * Puts the new topic first in the unfiltered list and filters again, then closes the editor.
   * This assumes topics has been loaded and is not null.
   */
  @Override
  protected void onTopicCreated(Topic topic) {
    Topic[] tmp = new Topic[owner.topics.length + 1];
    tmp[0] = topic;

    System.arraycopy(owner.topics, 0, tmp, 1, owner.topics.length);
    owner.topics = tmp;
    owner.filterTopics();
    owner.showActionPanel();
  }

}
