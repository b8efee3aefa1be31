/*
 * Handles the evaluation page's Back button: it disables the button first, so it sends no further
 * action events, and then calls the page's onFinish, which finishes the wizard.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BackButtonListener implements ActionListener {

    final EvaluationPage panel;

    BackButtonListener(EvaluationPage panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        panel.backButton.setEnabled(false);
        panel.onFinish();
    }
}
