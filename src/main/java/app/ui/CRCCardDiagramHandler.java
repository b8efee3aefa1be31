/*
 * Exports CRC card diagrams, reporting CRCCard as the single handled type.
 */
package app.ui;

/**
 * CRC Diagram export handler.
 */

public class CRCCardDiagramHandler extends BaseDiagramHandler {
    @Override
    protected String[] getHandledTypes() {
        return new String[] { "CRCCard" };
    }
}
