package app.ui;

/**
 * The topics panel's context in the main window: the topic service at the address the user
 * options name (none while no address is set), and the diagram and shape the window shows.
 */
public class TopicsContext implements Host {
    private ContentNode activeDiagram;

    private Document2 selectedShape;

    private TopicService service;

    private String serviceKey;

    /**
     * The service for the options' server address and user, made again when they change.
     */
    public TopicService getTopicService() {
        UserOptions options = AppManager.getInstance().getOptions();
        String server = options.getTopicServer();
        // Server and user are joined into one key, so a change to either makes a new service.
        String key = server + "\n" + options.getTopicUser();
        // With no server address there is no service, and callers get null.
        if (server == null) {
            service = null;
        } else if (service == null || !key.equals(serviceKey)) {
            service = new TopicService(server, options.getTopicUser());
        }
        serviceKey = key;
        return service;
    }

    public ContentNode getActiveDiagram() {
        return activeDiagram;
    }

    public void setActiveDiagram(ContentNode activeDiagram) {
        this.activeDiagram = activeDiagram;
    }

    public Document2 getSelectedShape() {
        return selectedShape;
    }

    public void setSelectedShape(Document2 selectedShape) {
        this.selectedShape = selectedShape;
    }

    /**
     * The id of the shown diagram's project, which the service files its boards under.
     */
    String getModelId() {
        // Needs a shown diagram.
        return activeDiagram.getController().getProject().getProjectInfo().getId();
    }
}
