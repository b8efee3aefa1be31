/*
 * Key manager menu action, enabled when AppConfig.keyManager is set and a project is open; unlike
 * the modeling actions, it does not need an editable model. When chosen, it opens the key manager
 * via the modeling handler.
 */
package v;

import app.ui.*;

import java.awt.event.ActionEvent;

public class ccii extends MenuAction {

    public ccii() {
        super(Localizer.getInstance().getText("Key Manager..."), IconLoader.getIcon(
                "icons/toolbar/empty.gif"));
        setMnemonicKey('M');
    }

    protected boolean isActionEnabled() {
        if (!AppConfig.keyManager)
            return false;
        return ProjectContext.getInstance().isProjectOpen();
    }

    protected void performAction(ActionEvent event) {
        ActionController.getInstance().getHandlers().getModelingHandler().showKeyManager();
    }
}
