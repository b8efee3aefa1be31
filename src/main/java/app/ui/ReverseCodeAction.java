/*
 * Menu action that asks the modeling handler to reverse state machine code. It is enabled only
 * while AppConfig.reverseStateCode is set and the model is editable; the flag is checked first.
 */
package app.ui;

import java.awt.event.ActionEvent;

public class ReverseCodeAction extends MenuAction {

    public ReverseCodeAction() {
        super(Localizer.getInstance().getText("Reverse Code..."), IconLoader.getIcon(
                "icons/VPUML/toolbar/ReverseStateCode.png"), true);
        setMnemonicKey('R');
    }

        protected boolean isActionEnabled() {
            if (AppConfig.reverseStateCode)
                return ProjectContext.getInstance().isModelEditable();
            return false;
        }

        protected void performAction(ActionEvent event) {
            ActionController.getInstance().getHandlers().getModelingHandler().reverseStateMachineCode();
        }
}
