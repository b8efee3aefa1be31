/*
 * Menu action that starts the text-based sequence diagram import. It is enabled only when the
 * model is editable and AppConfig.textSequenceDiagramImport is true. Unlike the other import
 * actions, which use the modeling handler, it goes through the diagram handler.
 */
package app.ui;

import java.awt.event.ActionEvent;

public class ImportSequenceDiagramAction extends MenuAction {

    public ImportSequenceDiagramAction() {
        super(Localizer.getInstance().getText("Text Based Sequence Diagram..."), IconLoader.getIcon(
                "icons/VPUML/toolbar/ImportTextBasedSequenceDiagram.png"),
                true);
        setMnemonicKey('Q');
    }

    protected boolean isActionEnabled() {
        if (!ProjectContext.getInstance().isModelEditable())
            return false;
        return AppConfig.textSequenceDiagramImport;
    }

    protected void performAction(ActionEvent event) {
        ActionController.getInstance().getHandlers().getDiagramHandler().importTextSequenceDiagram();
    }
}
