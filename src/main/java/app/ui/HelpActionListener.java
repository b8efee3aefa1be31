/*
 * On any action event, records a usage entry under a fixed key, passing the dialog's top-level
 * root component found by SwingUtilities.getRoot.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

class HelpActionListener implements ActionListener {
    final GenerationDialog dialog;

    HelpActionListener(GenerationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        UsageTracker.record("ORMGenerateDatabaseAndCodeDialog", SwingUtilities.getRoot(dialog));
    }
}
