package app.ui;

import java.awt.event.ActionEvent;

/**
 * Menu command "Generate Code...": needs an editable model.
 */
public class GenerateStateCodeAction extends MenuAction {

    public GenerateStateCodeAction() {
        super(Localizer.getInstance().getText("Generate Code..."), IconLoader.getIcon(
                "icons/VPUML/toolbar/GenerateStateCode.png"), true);
        setMnemonicKey('G');
    }

    protected boolean isActionEnabled() {
        // Offered only while the project's model is editable.
        return ProjectContext.getInstance().isModelEditable();
    }

    protected void performAction(ActionEvent event) {
        ActionController.getInstance().getHandlers().getModelingHandler().generateStateMachineCode();
    }
}
