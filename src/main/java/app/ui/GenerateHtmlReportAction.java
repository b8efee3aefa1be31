package app.ui;

import java.awt.event.ActionEvent;

/**
 * Menu command "Generate HTML Report...": needs an editable model.
 */
public class GenerateHtmlReportAction extends MenuAction {

    public GenerateHtmlReportAction() {
        super(Localizer.getInstance().getText("Generate HTML Report..."), IconLoader.getIcon(
                "icons/VPUML/toolbar/html.png"), true);
        setMnemonicKey('H');
    }

    protected boolean isActionEnabled() {
        // Offered only while the project's model is editable.
        return ProjectContext.getInstance().isModelEditable();
    }

    protected void performAction(ActionEvent event) {
        ActionController.getInstance().getHandlers().getModelingHandler().generateHtmlReport();
    }
}
