package app.ui;

/**
 * Export handler for {@link ContentNode}s of type DeploymentDiagram.
 */
public class DeploymentDiagramHandler extends BaseDiagramHandler {
    /**
     * A single shared array is returned on every call, so callers must not modify it.
     */
    private static final String[] types = new String[] { "Node",
            "Artifact", "DeploymentSpecification" };


    @Override
    protected String[] getHandledTypes()
    {
        return types;
    }
}
