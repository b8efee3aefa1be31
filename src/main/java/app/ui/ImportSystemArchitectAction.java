/*
 * Menu action that starts an import through the modeling handler's importSystemArchitect call. It
 * is enabled only when the model is editable and AppConfig.systemArchitectImport is set, with
 * editability tested first.
 */
package app.ui;

import java.awt.event.ActionEvent;

public class ImportSystemArchitectAction extends MenuAction {

    public ImportSystemArchitectAction() {
        super(Localizer.getInstance().getText("Telelogic System Architect..."), IconLoader.getIcon(
                "icons/VPUML/toolbar/ImportRhapsody.png"), true);
        setMnemonicKey('S');
    }

    protected boolean isActionEnabled() {
        if (!ProjectContext.getInstance().isModelEditable())
            return false;
        return AppConfig.systemArchitectImport;
    }

    protected void performAction(ActionEvent event) {
        ActionController.getInstance().getHandlers().getModelingHandler().importSystemArchitect();
    }
}
