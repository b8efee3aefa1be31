package app.ui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Panel of the activation wizard: the running edition (name, code, version, build) and a button
 * that checks its licence.
 */
public class EditionDialog extends JPanel {

    private final Edition edition;

    public EditionDialog(Object context, final Edition edition, final EditionCallback callback) {
        super(new BorderLayout());
        this.edition = edition;
        Localizer localizer = Localizer.getInstance();
        JPanel details = new JPanel(new GridLayout(0, 1, 0, 4));
        details.setBorder(BorderFactory.createEmptyBorder(16, 16, 8, 16));
        details.add(new JLabel(edition.getName() + " (" + edition.getCode() + ")"));
        details.add(new JLabel(localizer.localize("Version {0}, build {1}", edition.getVersion(), edition.getBuildDate())));
        add(details, BorderLayout.CENTER);
        JButton check = new JButton(localizer.translate("Check License"));
        check.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                Window window = SwingUtilities.getWindowAncestor(EditionDialog.this);
                if (window != null)
                    window.dispose();
                callback.editionChosen(edition);
            }
        });
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(check);
        add(buttons, BorderLayout.SOUTH);
    }

    public String getTitle() {
        return Localizer.getInstance().localize("Activate {0}", edition.getName());
    }
}
