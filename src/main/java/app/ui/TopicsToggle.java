package app.ui;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JMenu;

/**
 * View > Topics: the topics panel beside the diagram area, shown while the user option says so.
 * It hands the panel the diagram the area shows, its selected shape and selection changes.
 */
class TopicsToggle implements ActionListener, PropertyChangeListener {
    private final EditorView area;

    private final TopicsContext context = new TopicsContext();

    private final TopicsView view = new TopicsView(context);

    private final JCheckBoxMenuItem item = new JCheckBoxMenuItem(Localizer.getInstance().getText("Topics"));

    private TopicsToggle(EditorView area) {
        this.area = area;
    }

    /**
     * Adds the Topics toggle to the menu; returns the panel to place beside the area.
     */
    static JComponent install(JMenu viewMenu, EditorView area) {
        TopicsToggle toggle = new TopicsToggle(area);
        UserOptions options = AppManager.getInstance().getOptions();
        // The menu item and the panel start from the saved option.
        toggle.item.setSelected(options.isTopicsPanelVisible());
        toggle.item.addActionListener(toggle);
        viewMenu.add(toggle.item);
        options.addPropertyChangeListener(toggle);
        area.addPropertyChangeListener("diagram", toggle);
        area.addPropertyChangeListener("selectedShape", toggle);
        // 320 pixels wide; the height of 0 leaves the height to the layout.
        toggle.view.setPreferredSize(new Dimension(320, 0));
        toggle.view.setVisible(options.isTopicsPanelVisible());
        return toggle.view;
    }

    public void actionPerformed(ActionEvent e) {
        // Only the option is set. The item and the panel follow when the options report
        // "topics.visible".
        AppManager.getInstance().getOptions().setTopicsPanelVisible(item.isSelected());
    }

    public void propertyChange(PropertyChangeEvent e) {
        boolean visible = AppManager.getInstance().getOptions().isTopicsPanelVisible();
        if ("topics.visible".equals(e.getPropertyName())) {
            item.setSelected(visible);
            view.setVisible(visible);
            view.getParent().revalidate();
        }
        // The diagram and shape are copied on every event, even while the panel is hidden, so the
        // context is current when the panel is shown.
        ContentNode diagram = area.getDiagram();
        context.setActiveDiagram(diagram);
        context.setSelectedShape(area.getSelectedShape());
        // Nothing is loaded while the panel is hidden, no diagram is shown or no server address is
        // set.
        if (!visible || diagram == null || context.getTopicService() == null) {
            return;
        }
        if ("selectedShape".equals(e.getPropertyName())) {
            view.setElement(area.getSelectedShape());
            view.onSelectionChanged(area.getSelectedShape() == null);
        } else if (!e.getPropertyName().startsWith("topics.") || "topics.visible".equals(e.getPropertyName())) {
            view.setDiagram(diagram);
        }
    }
}
