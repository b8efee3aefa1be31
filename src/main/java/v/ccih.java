/*
 * Menu action, built with a label only and no icon, that asks the modeling handler to show instant
 * reverse to sequence diagram. It is enabled only when AppConfig.instantReverseSequence is set and
 * the model is editable.
 */
package v;

import app.ui.*;

import java.awt.event.ActionEvent;

public class ccih extends MenuAction {

    public ccih() {
        super(Localizer
                .getInstance()
                .getText("Instant Reverse Java to Sequence Diagram..."));
        setMnemonicKey('I');
    }

    protected boolean isActionEnabled() {
        if (AppConfig.instantReverseSequence)
            return ProjectContext.getInstance().isModelEditable();
        return false;
    }

    protected void performAction(ActionEvent event) {
        ActionController.getInstance().getHandlers().getModelingHandler().showInstantReverseSequence();
    }
}
