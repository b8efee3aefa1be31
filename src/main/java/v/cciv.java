/*
 * Style menu action that calls showStyle on the view handler rather than the modeling handler,
 * enabled whenever a project is open.
 */
package v;

import app.ui.*;

import java.awt.event.ActionEvent;

public class cciv extends MenuAction {

    public cciv() {
        super(Localizer.getInstance().getText("Style..."));

        setMnemonicKey('S');
    }

    protected boolean isActionEnabled() {
        if (ProjectContext.getInstance().isProjectOpen())
            return true;

        return false;
    }

    protected void performAction(ActionEvent event) {
        ActionController.getInstance().getHandlers().getViewHandler().showStyle();
    }
}
