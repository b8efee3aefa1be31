package app.ui;

/**
 * Export handler for Organization Charts.
 */

public class OrganizationChartHandler extends BaseDiagramHandler {
    /**
     * Organization units and lines are the types exported for organization charts.
     */
    @Override
    protected String[] getHandledTypes() {
        return new String[] { "OCUnit",
                "OCLine" };
    }
}
