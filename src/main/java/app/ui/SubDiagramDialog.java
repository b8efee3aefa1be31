package app.ui;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JOptionPane;

/**
 * Sub Diagrams...: the element's sub-diagrams in a SubDiagramPanel (the list, its menu and the
 * selected one's preview), in a dialog.
 */
class SubDiagramDialog {

    private SubDiagramDialog() {
    }

    static void show(Component parent, ModelElement owner, ModelTreeController controller) {
        SubDiagramPanel panel = new SubDiagramPanel(owner, controller.getDiagramManager(), controller, controller);
        panel.setPreviewEnabled(controller.isPreviewEnabled());
        panel.setPreferredSize(new Dimension(600, 360));
        // The dialog is modal, so show returns only after it is closed. 600 by 360 is the
        // preferred size, not a fixed one.
        JOptionPane.showMessageDialog(parent, panel, Localizer.getInstance().translate("Sub Diagrams"),
                JOptionPane.PLAIN_MESSAGE);
    }
}
