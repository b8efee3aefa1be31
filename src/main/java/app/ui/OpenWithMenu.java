package app.ui;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

/**
 * Open With: one item per diagram of the element, each showing it in the diagram area.
 */
public class OpenWithMenu extends JMenu {

    public OpenWithMenu(ModelElement element, final ModelTreeController controller) {
        super(Localizer.getInstance().translate("Open With"));
        ContentNode[] diagrams = element.toSubDiagramArray();
        for (int i = 0; i < diagrams.length; i++) {
            // Each pass takes its own diagram, so each item shows its own diagram; an element with
            // no diagrams leaves the menu empty.
            final ContentNode diagram = diagrams[i];
            JMenuItem item = new JMenuItem(diagram.getDisplayName());
            item.addActionListener(e -> controller.getDiagramManager().showDiagram(diagram));
            add(item);
        }
    }
}
