/*
 * Menu action that opens project management look-ups via the modeling handler. It is enabled only
 * when the model is editable and OptionalFeatures.projectLookups is set, tested in that order.
 */
package v;

import app.ui.*;

import java.awt.event.ActionEvent;

public class ccil extends MenuAction {

    public ccil() {
        super(
                Localizer.getInstance().getText("Project Management Look-ups..."),
                IconLoader.getIcon("icons/toolbar/empty.gif"));
        setMnemonicKey('L');
    }

    protected boolean isActionEnabled() {
        if (!ProjectContext.getInstance().isModelEditable())
            return false;
        if (!OptionalFeatures.projectLookups)
            return false;
        return true;
    }

    protected void performAction(ActionEvent event) {
        ActionController.getInstance().getHandlers().getModelingHandler().showProjectLookups();
    }
}
