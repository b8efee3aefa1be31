/*
 * Menu action that starts an XMI import through the modeling handler. It is enabled only when the
 * model is editable and AppConfig.xmiImport is set, with editability checked first.
 */
package app.ui;

import java.awt.event.ActionEvent;

public class ImportXmiAction extends MenuAction {

    public ImportXmiAction() {
        super(Localizer.getInstance().getText("XMI..."), IconLoader.getIcon(
                "icons/VPUML/toolbar/ImportXMI.png"), true);
        setMnemonicKey('X');
    }

    protected boolean isActionEnabled() {
        if (!ProjectContext.getInstance().isModelEditable())
            return false;
        return AppConfig.xmiImport;
    }

    protected void performAction(ActionEvent event) {
        ActionController.getInstance().getHandlers().getModelingHandler().importXmi();
    }
}
