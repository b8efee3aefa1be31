package app.ui;

/**
 * The handlers the menu commands hand their work to, by area: modeling, diagrams and views.
 */
public class ActionHandlers {

    private final ModelingActionHandler modelingHandler = new ModelingActionHandler();
    private final DiagramActionHandler diagramHandler = new DiagramActionHandler();
    private final ViewActionHandler viewHandler = new ViewActionHandler();

    /**
     * Package-private: ActionController makes it, and others reach it through getHandlers.
     */
    ActionHandlers() {
    }

    public ModelingActionHandler getModelingHandler() {
        return modelingHandler;
    }

    public DiagramActionHandler getDiagramHandler() {
        return diagramHandler;
    }

    public ViewActionHandler getViewHandler() {
        return viewHandler;
    }
}
