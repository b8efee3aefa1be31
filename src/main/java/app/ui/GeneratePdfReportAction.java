/*
 * Menu action for generating a PDF report. It is enabled only when the current model is editable
 * and AppConfig.pdfReport is set. When chosen, it hands the whole job to the modeling handler
 * obtained from ActionController.
 */
package app.ui;

import java.awt.event.ActionEvent;

public class GeneratePdfReportAction extends MenuAction {

    public GeneratePdfReportAction() {
        super(Localizer.getInstance().getText("Generate PDF Report..."), IconLoader.getIcon(
                "icons/VPUML/toolbar/pdf.png"), true);
        setMnemonicKey('P');
    }

    protected boolean isActionEnabled() {
        if (!ProjectContext.getInstance().isModelEditable())
            return false;
        return AppConfig.pdfReport;
    }

    protected void performAction(ActionEvent event) {
        ActionController.getInstance().getHandlers().getModelingHandler().generatePdfReport();
    }
}
