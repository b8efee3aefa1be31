package app.ui;

import java.awt.event.ActionEvent;

/**
 * Menu command "Report Writer...": needs an editable model.
 */
public class ReportWriterAction extends MenuAction {

    public ReportWriterAction() {
        super(Localizer.getInstance().getText("Report Writer..."), IconLoader.getIcon(
                "icons/VPUML/toolbar/ReportWriter.png"), true);
        // R is the menu mnemonic.
        setMnemonicKey('R');
    }

    protected boolean isActionEnabled() {
        // Enabled only while the current project's model is editable.
        return ProjectContext.getInstance().isModelEditable();
    }

    protected void performAction(ActionEvent event) {
        ActionController.getInstance().getHandlers().getModelingHandler().showReportWriter();
    }
}
