/*
 * Menu action that opens the simulation view via the modeling handler. It is enabled only for an
 * open project with AppConfig.simulacian set, whose current top component model has a non-null id
 * that ModelTypes reports as supporting simulation.
 */
package v;

import app.ui.*;

import java.awt.event.ActionEvent;

import vpsdenb.component.ComponentModel;

public class ccit extends MenuAction {

    public ccit() {
        super(Localizer.getInstance().getText("Simulacian"), IconLoader.getIcon(
                "icons/VPUML/toolbar/Simulacian.png"));
        setMnemonicKey('S');
    }

    protected boolean isActionEnabled() {
        if (!ProjectContext.getInstance().isProjectOpen() || !AppConfig.simulacian) {
            return false;
        }

        if (!TopComponentManager.getInstance().hasModel()) {
            return false;
        }

        // Any exception while resolving the model or its type is logged and treated as disabled.
        try {
            ComponentModel model = TopComponentManager.getInstance().getModel();
            if (model == null) {
                return false;
            }

            String modelId = model.getModelId();
            if (modelId == null) {
                return false;
            }

            return ModelTypes.forId(modelId).supportsSimulation();
        }
        catch(Exception ex) {
            ErrorLogger.log(ex);
        }
        return false;

    }

    protected void performAction(ActionEvent event) {
        ActionController.getInstance().getHandlers().getModelingHandler().showSimulacian();
    }

}
