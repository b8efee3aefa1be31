/*
 * Shape editor menu action, enabled when a project is open and AppConfig.shapeEditor is set, with
 * the project test first. When chosen, it opens the editor through the modeling handler.
 */
package v;

import app.ui.*;

import java.awt.event.ActionEvent;

public class ccis extends MenuAction {

    public ccis() {
        super(Localizer.getInstance().getText("Shape Editor..."), IconLoader.getIcon(
                "icons/ShapeEditor/ShapeEditorLogo16.png"));
        setMnemonicKey('S');
    }

    protected boolean isActionEnabled() {
        return (ProjectContext.getInstance().isProjectOpen() && AppConfig.shapeEditor);
    }

    protected void performAction(ActionEvent event) {
        ActionController.getInstance().getHandlers().getModelingHandler().showShapeEditor();
    }
}
