package app.ui;

import java.awt.Component;
import java.awt.GridLayout;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * New Model Element...: the user picks a model type and a name, and the element is made under
 * the given parent (at the top of the project's model when there is none).
 */
class NewElementDialog {

    private NewElementDialog() {
    }

    static void show(Component parent, ModelElement owner, ModelTreeController controller) {
        JComboBox types = new JComboBox(ElementDescriptorRegistry.getInstance().getModelTypes());
        JTextField name = new JTextField(20);
        JPanel panel = new JPanel(new GridLayout(2, 2, 4, 4));
        panel.add(new JLabel(Localizer.getInstance().translate("Type")));
        panel.add(types);
        panel.add(new JLabel(Localizer.getInstance().translate("Name")));
        panel.add(name);
        // Any answer but OK, including closing the dialog, creates nothing.
        if (DialogUtil.showConfirmDialog(parent, panel, Localizer.getInstance().translate("New Model Element"),
                JOptionPane.OK_CANCEL_OPTION) != JOptionPane.OK_OPTION) {
            return;
        }
        // Without an owner, the element goes into the project's own session.
        ModelSession session = owner != null ? owner.getModelRepository() : controller.getProject().getSession();
        ModelElement element = CreateElementMenuItem.create((String) types.getSelectedItem(), owner, session);
        // A blank name keeps whatever name the element was created with.
        if (name.getText().trim().length() > 0) {
            element.setNameForCreate(name.getText().trim());
        }
        // The new element becomes the controller's selection.
        controller.select(element);
    }
}
