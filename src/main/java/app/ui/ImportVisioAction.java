/*
 * Menu action that calls the matching import method on the modeling handler. Its check reverses
 * the usual order: the AppConfig.visioImport flag comes first, so the ProjectContext lookup is
 * skipped whenever the flag is off.
 */
package app.ui;

import java.awt.event.ActionEvent;

public class ImportVisioAction extends MenuAction {

    public ImportVisioAction() {
        super(Localizer.getInstance().getText("Visio..."), IconLoader.getIcon(
                "icons/VPUML/toolbar/ImportVisio.png"), true);
        setMnemonicKey('V');
    }

    protected boolean isActionEnabled() {
        return (AppConfig.visioImport && ProjectContext.getInstance().isModelEditable());
    }

    protected void performAction(ActionEvent event) {
        ActionController.getInstance().getHandlers().getModelingHandler().importVisio();
    }
}
