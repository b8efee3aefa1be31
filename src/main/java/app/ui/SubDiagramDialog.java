package app.ui;

import java.awt.Component;

import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;

/**
 * Sub Diagrams...: the element's sub-diagrams; the one chosen is shown in the diagram area.
 */
class SubDiagramDialog {

    private SubDiagramDialog() {
    }

    static void show(Component parent, ModelElement owner, ModelTreeController controller) {
        JList list = new JList(owner.toSubDiagramArray());
        if (DialogUtil.showConfirmDialog(parent, new JScrollPane(list), Localizer.getInstance().translate("Sub Diagrams"),
                JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION && list.getSelectedValue() != null) {
            controller.getDiagramManager().showDiagram((ContentNode) list.getSelectedValue());
        }
    }
}
