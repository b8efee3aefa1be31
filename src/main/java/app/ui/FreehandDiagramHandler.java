package app.ui;

/**
 * Export handler for {@link ContentNode}s of type FreehandDiagram.
 */

public class FreehandDiagramHandler extends BaseDiagramHandler {
    @Override
    protected String[] getHandledTypes() {
        return new String[] { "GraphicShape" };
    }
}
