/*
 * Menu action bound to one sub-diagram type name; when fired it asks the builder's diagram tree to
 * add a sub-diagram of that type.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SubDiagramTypeListener implements ActionListener {
    final String typeName;
    final ContextMenuBuilder builder;

    SubDiagramTypeListener(ContextMenuBuilder builder, String typeName) {
        this.builder = builder;
        this.typeName = typeName;
    }

    public void actionPerformed(ActionEvent event) {
        builder.view.addSubDiagram(typeName);
    }
}

//
// Local Variables:
// mode: java
// End:
//
