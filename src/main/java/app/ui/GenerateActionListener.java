/*
 * Forwards each action event to the static GenerationDialog.onGenerate handler, together with the
 * dialog given at construction.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GenerateActionListener implements ActionListener {
    final GenerationDialog dialog;

    GenerateActionListener(GenerationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        GenerationDialog.onGenerate(dialog, event);
    }
}
