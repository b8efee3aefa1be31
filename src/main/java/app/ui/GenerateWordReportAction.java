package app.ui;

import java.awt.event.ActionEvent;

/**
 * Menu command "Generate Word Report...": needs an editable model.
 */
public class GenerateWordReportAction extends MenuAction {

    public GenerateWordReportAction() {
        super(Localizer.getInstance().getText("Generate Word Report..."), IconLoader.getIcon(
                "icons/VPUML/toolbar/word.png"), true);
        setMnemonicKey('W');
    }

    protected boolean isActionEnabled() {
        // Offered only while the project's model is editable.
        return ProjectContext.getInstance().isModelEditable();
    }

    protected void performAction(ActionEvent event) {
        ActionController.getInstance().getHandlers().getModelingHandler().generateWordReport();
    }
}
