/*
 * Menu action that opens project options through the modeling handler. It is enabled whenever a
 * project is open, with no feature flag or editability requirement.
 */
package v;

import app.ui.*;

import java.awt.event.ActionEvent;

public class ccim extends MenuAction {

    public ccim() {
        super(Localizer.getInstance().getText("Project Options..."), IconLoader.getIcon(
                "icons/toolbar/empty.gif"));
        setMnemonicKey('P');
    }

    protected boolean isActionEnabled() {
        if (!ProjectContext.getInstance().isProjectOpen())
            return false;
        return true;
    }

    protected void performAction(ActionEvent event) {
        ActionController.getInstance().getHandlers().getModelingHandler().showProjectOptions();
    }
}
