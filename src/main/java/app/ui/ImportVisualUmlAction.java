/*
 * Menu action that triggers the matching import call on the modeling handler. It is enabled only
 * if the model is editable and AppConfig.visualUmlImport is set; the editability test returns
 * false early.
 */
package app.ui;

import java.awt.event.ActionEvent;

public class ImportVisualUmlAction extends MenuAction {

    public ImportVisualUmlAction() {
        super(Localizer.getInstance().getText("Visual Uml..."), IconLoader.getIcon(
                "icons/VPUML/toolbar/ImportVisualUML.png"), true);
        setMnemonicKey('V');
    }

    protected boolean isActionEnabled() {
        if (!ProjectContext.getInstance().isModelEditable())
            return false;
        return AppConfig.visualUmlImport;
    }

    protected void performAction(ActionEvent event) {
        ActionController.getInstance().getHandlers().getModelingHandler().importVisualUml();
    }
}
