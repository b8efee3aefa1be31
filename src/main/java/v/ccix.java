/*
 * Visual diff menu action, enabled only when a project is open and AppConfig.visualDiff is set,
 * which opens the diff view through the modeling handler.
 */
package v;

import app.ui.*;

import java.awt.event.ActionEvent;

public class ccix extends MenuAction {

    public ccix() {
        super(Localizer.getInstance().getText("Visual Diff..."), IconLoader.getIcon(
                "icons/VPUML/toolbar/VisualDiff.png"));
        setMnemonicKey('V');
    }

    protected boolean isActionEnabled() {
        return (ProjectContext.getInstance().isProjectOpen() && AppConfig.visualDiff);
    }

    protected void performAction(ActionEvent event) {
        ActionController.getInstance().getHandlers().getModelingHandler().showVisualDiff();
    }
}
