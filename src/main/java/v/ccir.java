/*
 * Menu action that opens saved passwords via the modeling handler. It depends on no feature flag
 * and is enabled whenever a project is open.
 */
package v;

import app.ui.*;

import java.awt.event.ActionEvent;

public class ccir extends MenuAction {

    public ccir() {
        super(Localizer.getInstance().getText("Saved Passwords..."), IconLoader.getIcon(
                "icons/toolbar/empty.gif"));
        setMnemonicKey('W');
    }

    protected boolean isActionEnabled() {
        return ProjectContext.getInstance().isProjectOpen();
    }

    protected void performAction(ActionEvent event) {
        ActionController.getInstance().getHandlers().getModelingHandler().showSavedPasswords();
    }
}
