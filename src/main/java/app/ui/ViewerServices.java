package app.ui;

/**
 * The services the viewers share: the input handler active in the workspace, which a new viewer
 * takes over instead of making its own.
 */
public class ViewerServices {
    private static final ViewerServices instance = new ViewerServices();

    private InputHandler activeHandler;

    public static ViewerServices getInstance() {
        return instance;
    }

    /** The registry of handlers: these services hold it. */
    public ViewerServices getHandlers() {
        return this;
    }

    public Object getActiveHandler() {
        return activeHandler;
    }

    public void setActiveHandler(InputHandler handler) {
        activeHandler = handler;
    }
}
