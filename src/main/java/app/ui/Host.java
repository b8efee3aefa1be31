package app.ui;

/**
 * What the topic editors and views work in: the topic service and the diagram shown, with its
 * selected shape.
 */
public interface Host {
    TopicService getTopicService();

    ContentNode getActiveDiagram();

    Document2 getSelectedShape();
}
