package app.ui;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JPopupMenu;

/**
 * Adds the markup items of an element to its menu: Mark, which marks or unmarks the element.
 */
public class MarkupHandler {

    public void addItems(JPopupMenu menu, ModelPopupMenu owner, final ModelElement element,
            final ProjectContext project) {
        // The check box starts in the element's current marked state.
        final JCheckBoxMenuItem item = new JCheckBoxMenuItem(Localizer.getInstance().translate("Mark"),
                element.isMarked());
        item.addActionListener(e -> {
            element.setMarked(item.isSelected());
            // With no project, only the element changes; nothing is marked as modified.
            if (project != null) {
                project.setModified(true);
            }
        });
        menu.add(item);
    }
}
