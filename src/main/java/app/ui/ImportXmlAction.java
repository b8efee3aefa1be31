/*
 * Menu action that starts an XML import through the modeling handler. It is enabled only while the
 * model is editable and AppConfig.xmlImport is true, with editability checked first.
 */
package app.ui;

import java.awt.event.ActionEvent;

public class ImportXmlAction extends MenuAction {

    public ImportXmlAction() {
        super(Localizer.getInstance().getText("XML..."), IconLoader.getIcon(
                "icons/VPUML/toolbar/ImportXML.png"), true);
        setMnemonicKey('L');
    }

    protected boolean isActionEnabled() {
        if (!ProjectContext.getInstance().isModelEditable())
            return false;
        return AppConfig.xmlImport;
    }

    protected void performAction(ActionEvent event) {
        ActionController.getInstance().getHandlers().getModelingHandler().importXml();
    }
}
