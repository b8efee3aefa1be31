package app.ui;

/**
 * Finds the optional services other parts register, such as the revision history of teamwork
 * projects.
 */
public class ServiceLocator {
    /**
     * Created when the class loads; the whole program shares this one instance.
     */
    private static final ServiceLocator instance = new ServiceLocator();

    private RevisionHistoryService revisionHistoryService;

    private ServiceLocator() {
    }

    public static ServiceLocator getInstance() {
        return instance;
    }

    /**
     * The registered revision history service, or null when none is registered.
     */
    public RevisionHistoryService getRevisionHistoryService() {
        return revisionHistoryService;
    }

    public void setRevisionHistoryService(RevisionHistoryService service) {
        // A later call replaces the service; null leaves none registered.
        revisionHistoryService = service;
    }
}
