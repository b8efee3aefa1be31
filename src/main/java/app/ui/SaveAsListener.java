package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * File > Save As...: writes a copy of the project file.
 */
class SaveAsListener implements ActionListener {
    private final ModelValidatorFrame frame;

    SaveAsListener(ModelValidatorFrame frame) {
        this.frame = frame;
    }

    public void actionPerformed(ActionEvent e) {
        // The frame does the save; this only connects the menu item.
        frame.saveProjectAs();
    }
}
