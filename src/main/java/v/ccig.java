/*
 * Menu action that opens instant reverse through the modeling handler. Both AppConfig flags are
 * checked before ProjectContext is consulted.
 */
package v;

import app.ui.*;

import java.awt.event.ActionEvent;

public class ccig extends MenuAction {

    public ccig() {
        super(Localizer.getInstance().getText("Instant Reverse..."), IconLoader.getIcon(
                "icons/VPUML/toolbar/InstantReverse.png"));
        setMnemonicKey('I');
    }

    /**
     * Requires the instant reverse flag, a licence for editing and an editable model.
     */
    protected boolean isActionEnabled() {
        if (AppConfig.instantReverse && AppConfig.modelEditingEnabled)
            return ProjectContext.getInstance().isModelEditable();
        return false;
    }

    protected void performAction(ActionEvent event) {
        ActionController.getInstance().getHandlers().getModelingHandler().showInstantReverse();
    }
}
