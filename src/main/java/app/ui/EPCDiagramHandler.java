/*
 * Exports EPC diagrams by naming eleven EPC types as the handled types. A new array is returned on
 * each call.
 */
package app.ui;

/**
 * Export handler for {@link ContentNode}s of type EPCDiagram.
 */

public class EPCDiagramHandler extends BaseDiagramHandler {
    @Override
    protected String[] getHandledTypes() {
        return new String[] { "EPCEvent", "EPCFunction",
                "EPCAndOperator", "EPCOrOperator",
                "EPCXOROperator", "EPCOrganizationUnit",
                "EPCProcessPath", "EPCInformationResource",
                "EPCControlFlow", "EPCOrganizationUnitAssignment",
                "EPCInformationFlow" };
    }
}
