/*
 * Menu action that starts an XPDL import via the modeling handler. It is enabled only when the
 * project model is editable and AppConfig.xpdlImport is set, with the editability test running
 * first.
 */
package app.ui;

import java.awt.event.ActionEvent;

public class ImportXpdlAction extends MenuAction {

    public ImportXpdlAction() {
        super(Localizer.getInstance().getText("XPDL (2.1)..."), IconLoader.getIcon(
                "icons/VPUML/toolbar/ImportXPDL.png"), true);
        setMnemonicKey('x');
    }

    protected boolean isActionEnabled() {
        if (!ProjectContext.getInstance().isModelEditable())
            return false;
        return AppConfig.xpdlImport;
    }

    protected void performAction(ActionEvent event) {
        ActionController.getInstance().getHandlers().getModelingHandler().importXpdl();
    }
}
