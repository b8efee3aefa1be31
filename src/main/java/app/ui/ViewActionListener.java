/*
 * Base for popup action listeners, holding the popup controller and the editor view they act on.
 */
package app.ui;

import java.awt.event.ActionListener;

abstract class ViewActionListener implements ActionListener {
    protected EditorView view;
    
    final PopupController controller;
    
    ViewActionListener(final PopupController controller, final EditorView view) {
        this.controller = controller;
        this.view = view;
    }
}
