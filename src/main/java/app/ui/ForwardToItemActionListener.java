package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forward call to add a diagram to the controller handling the diagram
 * operations.
 */
 class ForwardToItemActionListener implements ActionListener {
    final ContentNode target;
    final PageController controller;
    
    ForwardToItemActionListener(PageController controller, ContentNode target) {
        super();
        this.controller = controller;
        this.target = target;
    }

    public void actionPerformed(ActionEvent e) {
        controller.diagram.addDiagram(target);
    }
  
}
