/*
 * Menu action that opens the project publisher via the modeling handler. It is enabled only when
 * AppConfig.projectPublisher is true and a project is open; the flag is tested first.
 */
package v;

import app.ui.*;

import java.awt.event.ActionEvent;

public class ccin extends MenuAction {

    public ccin() {
        super(Localizer.getInstance().getText("Project Publisher..."), IconLoader.getIcon(
                "icons/VPUML/toolbar/ProjectPublisher.png"));
        setMnemonicKey('B');
    }

    protected boolean isActionEnabled() {
        return (AppConfig.projectPublisher && ProjectContext.getInstance().isProjectOpen());
    }

    protected void performAction(ActionEvent event) {
        ActionController.getInstance().getHandlers().getModelingHandler().showProjectPublisher();
    }
}
