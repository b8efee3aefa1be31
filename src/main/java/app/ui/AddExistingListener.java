/*
 * Menu action that, when the "Add Existing Diagrams..." item fires, asks the builder's diagram
 * tree to add existing diagrams.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddExistingListener implements ActionListener {
    final ContextMenuBuilder builder;

    AddExistingListener(ContextMenuBuilder builder) {
        this.builder = builder;
    }

    public void actionPerformed(ActionEvent event) {
        builder.view.addExistingDiagrams();
    }
}

//
// Local Variables:
// mode: java
// End:
//
