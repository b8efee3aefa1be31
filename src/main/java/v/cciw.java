package v;

import app.ui.*;

import java.awt.event.ActionEvent;

public class cciw extends MenuAction {

    public cciw() {

        super(Localizer.getInstance().getText("Use Case Scheduling..."), IconLoader.getIcon(
                "icons/VPUML/diagram/UseCaseScheduling.png"));
        setMnemonicKey('U');

    }

    /**
     * Needs an editable model (and a licence for editing) plus both the app flag and the optional feature.
     */
    protected boolean isActionEnabled() {
        if (!AppConfig.modelEditingEnabled || !ProjectContext.getInstance().isModelEditable())
            return false;
        return (AppConfig.useCaseScheduling && OptionalFeatures.useCaseScheduling);
    }

    protected void performAction(ActionEvent event) {
        ActionController.getInstance().getHandlers().getModelingHandler().showUseCaseScheduling();
    }
}
