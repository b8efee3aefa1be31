package app.ui;

/**
 * Export handler for {@link ContentNode}s of type ComponentDiagram.
 */

public class ComponentDiagramHandler extends BaseDiagramHandler {
    /**
     * Only usage and link relationships are included for component diagrams.
     */
    @Override
    protected String[] getHandledTypes()
    {
        return new String[]{ "Usage", "Link" };
    }
    
    
}
