/*
 * Reverse DDL menu action, enabled only when AppConfig.reverseDdl is set and the model is
 * editable. When chosen, it calls reverseDdl on the modeling handler.
 */
package v;

import app.ui.*;

import java.awt.event.ActionEvent;

public class ccip extends MenuAction {

    public ccip() {
        super(Localizer.getInstance().getText("Reverse DDL..."), IconLoader.getIcon(
                "icons/VPUML/toolbar/ReverseDDL.png"));
        setMnemonicKey('L');
    }

    protected boolean isActionEnabled() {
        if (AppConfig.reverseDdl)
            return ProjectContext.getInstance().isModelEditable();
        return false;
    }

    protected void performAction(ActionEvent event) {
        ActionController.getInstance().getHandlers().getModelingHandler().reverseDdl();
    }
}
