package app.ui;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;

import javax.swing.AbstractButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JPopupMenu;
import javax.swing.MenuElement;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * An ArchiMate diagram's popup: Properties... with the Viewpoint tab, the fields' item pickers and
 * the Business Layer display options.
 */
class ArchimateViewpointTest {

    private static ContentNode archimateDiagram() {
        return new ModelSession(new ProjectContext()).createDiagram("ArchiMateDiagram");
    }

    /**
     * Depth-first search for the first component of the given type, and of the given button text
     * unless text is null; null if none matches. A JMenu keeps its items in its popup, so
     * getMenuComponents is searched rather than getComponents. A non-null text is read through
     * AbstractButton, so type must then be a button class.
     */
    private static Component find(Container root, Class type, String text) {
        for (Component c : root instanceof JMenu ? ((JMenu) root).getMenuComponents() : root.getComponents()) {
            if (type.isInstance(c) && (text == null || text.equals(((AbstractButton) c).getText())))
                return c;
            if (c instanceof Container) {
                Component found = find((Container) c, type, text);
                if (found != null)
                    return found;
            }
        }
        return null;
    }

    /** The diagram area's menu of the diagram (its right-click popup and Diagram menu). */
    private static JMenu diagramMenu(ContentNode diagram) {
        // The diagram is shown before the menu is populated, so the items are built for that
        // diagram.
        EditorView area = new EditorView();
        area.showDiagram(diagram);
        JMenu menu = new JMenu();
        area.populateDiagramMenu(menu);
        return menu;
    }

    /**
     * Returns the properties panel once a showing window holds one. Polls 400 times at 25 ms,
     * giving up after about 10 seconds.
     */
    private static ViewpointPropertiesPanel openProperties(ContentNode diagram) throws Exception {
        JMenu popup = diagramMenu(diagram);
        // Posted without waiting, so a dialog that blocks while open cannot also block this
        // thread. The loop below looks for it instead.
        SwingUtilities.invokeLater(() -> ((AbstractButton) find(popup, AbstractButton.class, "Properties...")).doClick());
        for (int i = 0; i < 400; i++) {
            for (Window window : Window.getWindows())
                if (window.isShowing() && find(window, ViewpointPropertiesPanel.class, null) != null)
                    return (ViewpointPropertiesPanel) find(window, ViewpointPropertiesPanel.class, null);
            Thread.sleep(25);
        }
        throw new AssertionError("no properties dialog");
    }

    private static void pressOk(ViewpointPropertiesPanel panel) throws Exception {
        // Waits on the EDT, so the changes OK applies are in place when this returns.
        SwingUtilities.invokeAndWait(() -> ((AbstractButton) find(SwingUtilities.getWindowAncestor(panel), AbstractButton.class, "OK")).doClick());
    }

    @Test
    void propertiesSetTheViewpointAsOneUndoableStep() throws Exception {
        ModelTreeTest.onEdt(() -> LicenceTestSupport.evaluatingWindow().dispose());
        ContentNode diagram = archimateDiagram();
        ViewpointPropertiesPanel panel = openProperties(diagram);
        SwingUtilities.invokeAndWait(() -> {
            // Index 2 is the Organization Viewpoint. Picking a viewpoint fills in its default
            // texts, as the picker test shows. Clearing them here leaves stakeholders as the only
            // text to store.
            panel.viewpointCombo.setSelectedIndex(2);
            panel.stakeholdersField.setText("Managers");
            panel.concernsField.setText("");
            panel.purposeField.setText("");
            panel.abstractionField.setText("");
            panel.layerField.setText("");
            panel.aspectsField.setText("");
        });
        // Taken before OK, so the check below proves that viewpoint and stakeholders landed as
        // exactly one step.
        int depth = ChangeTracker.current().depth();
        pressOk(panel);
        assertEquals("Organization Viewpoint", diagram.getViewpointName());
        assertEquals("Managers", diagram.getStakeholders());
        assertEquals(depth + 1, ChangeTracker.current().depth());

        ViewpointPropertiesPanel again = openProperties(diagram);
        SwingUtilities.invokeAndWait(() -> {
            assertEquals("Organization Viewpoint", again.viewpointCombo.getSelectedItem().toString());
            assertEquals("Managers", again.stakeholdersField.getText());
            // Closed without OK, so no second step comes before undo(1).
            SwingUtilities.getWindowAncestor(again).dispose();
        });
        // One undo must clear both values, which shows they were recorded together.
        ChangeTracker.current().undo(1);
        assertNull(diagram.getViewpointName());
        assertNull(diagram.getStakeholders());
    }

    @Test
    void applyChangesRecordsOnlyChangedFieldsAndUnspecifiedAsNull() throws Exception {
        ContentNode diagram = archimateDiagram();
        diagram.setViewpointName("Layered Viewpoint");
        diagram.setPurpose("Designing");
        SwingUtilities.invokeAndWait(() -> {
            ViewpointPropertiesPanel panel = new ViewpointPropertiesPanel(diagram);
            CommandBatch batch = new CommandBatch(9);
            // With nothing edited, nothing is recorded: the batch stays at 0.
            panel.applyChanges(batch, ChangeTracker.current());
            assertEquals(0, batch.size());

            // Index 0 stores the viewpoint as null. Purpose is retyped with its stored value and
            // is not recorded, so the batch grows by one only.
            panel.viewpointCombo.setSelectedIndex(0);
            panel.purposeField.setText("Designing");
            panel.applyChanges(batch, ChangeTracker.current());
            assertEquals(1, batch.size());
            assertNull(diagram.getViewpointName());
            assertEquals("Designing", diagram.getPurpose());
        });
    }

    @Test
    void commaListSplitsAndTrims() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            ViewpointPropertiesPanel panel = new ViewpointPropertiesPanel(archimateDiagram());
            // Entries are trimmed and the trailing comma adds none. An empty middle entry is kept,
            // and null gives null.
            assertArrayEquals(new String[] {"a", "b", "c"}, panel.splitCommaList(" a, b,c,"));
            assertArrayEquals(new String[] {"a", "", "b"}, panel.splitCommaList("a,,b"));
            assertArrayEquals(new String[] {"a"}, panel.splitCommaList("a"));
            assertNull(panel.splitCommaList(null));
        });
    }

    @Test
    void itemPickerAddsAndRemovesEntries() throws Exception {
        ViewpointPropertiesPanel panel = new ViewpointPropertiesPanel(archimateDiagram());
        // The frame must be showing, because tick finds the pickers' popups among showing windows.
        JFrame frame = new JFrame();
        SwingUtilities.invokeAndWait(() -> {
            frame.add(panel);
            panel.getTabbedPane().setSelectedIndex(2);
            frame.pack();
            frame.setVisible(true);
        });
        SwingUtilities.invokeAndWait(() -> {
            try {
                // Chosen by name so the combo's order does not matter. Layered Viewpoint fills
                // purpose with its default list.
                for (int i = 0; i < panel.viewpointCombo.getItemCount(); i++)
                    if (panel.viewpointCombo.getItemAt(i).toString().equals("Layered Viewpoint"))
                        panel.viewpointCombo.setSelectedIndex(i);
                assertEquals("Designing, deciding, informing", panel.purposeField.getText());
                // Ticking adds and ticking again removes. From an empty field: "Designing", then
                // "Designing, deciding". Removing "Designing" leaves "deciding" as it stood.
                panel.purposeField.setText("");
                tick(panel.purposeField, "Designing");
                tick(panel.purposeField, "Deciding");
                assertEquals("Designing, deciding", panel.purposeField.getText());
                tick(panel.purposeField, "Designing");
                assertEquals("deciding", panel.purposeField.getText());

                // Removal from the middle and from the end: "Designing, deciding, informing"
                // becomes "Designing, informing", then "Designing".
                panel.purposeField.setText("Designing, deciding, informing");
                tick(panel.purposeField, "Deciding");
                assertEquals("Designing, informing", panel.purposeField.getText());
                tick(panel.purposeField, "Informing");
                assertEquals("Designing", panel.purposeField.getText());
            } finally {
                // Disposed even when an assertion fails, so no leftover showing window is picked
                // up by a later window scan.
                frame.dispose();
            }
        });
    }

    /** Clicks the field's add button and the popup's item of that name. */
    private static void tick(ItemsTextField field, String item) {
        field.button.doClick();
        // The last popup on the selected menu path wins. If there is none, any showing window
        // holding a check item of that name supplies the popup as that item's parent.
        JPopupMenu popup = null;
        for (MenuElement element : javax.swing.MenuSelectionManager.defaultManager().getSelectedPath())
            if (element instanceof JPopupMenu)
                popup = (JPopupMenu) element;
        if (popup == null)
            for (Window w : Window.getWindows())
                if (w.isShowing() && find(w, JCheckBoxMenuItem.class, item) != null)
                    popup = (JPopupMenu) find(w, JCheckBoxMenuItem.class, item).getParent();
        JCheckBoxMenuItem menuItem = (JCheckBoxMenuItem) find(popup, JCheckBoxMenuItem.class, item);
        menuItem.doClick();
        // Hidden so the next tick opens a fresh popup and does not find this one.
        popup.setVisible(false);
    }

    @Test
    void businessLayerSetsAShapeOptionOnlyWhereTheShapeTypeIsShown(@org.junit.jupiter.api.io.TempDir java.io.File dir)
            throws Exception {
        // Show as Symbol stores option 3 on a diagram that shows a business interface. On a
        // diagram without one, the option stays 0.
        ModelTreeTest.onEdt(() -> {
            // A user adds a business interface from the project node's menu and shows it on an
            // ArchiMate diagram by Create View in Active Diagram.
            MainWindow window = LicenceTestSupport.evaluatingWindow();
            ((ProjectFileActions) window.getFileMenu().getItem(0).getActionListeners()[0]).newProject(new java.io.File(dir, "a.mproj"));
            ModelTreeController controller = window.getTreeController();
            ((AbstractButton) find((JMenu) controller.projectMenu().getComponent(0), AbstractButton.class,
                    "ArchiMateBusinessInterface")).doClick();
            ModelElement element = controller.getSelectedElement();
            ContentNode withShape = ProjectContext.getInstance().getSession().createDiagram("ArchiMateDiagram");
            controller.getDiagramManager().showDiagram(withShape);
            ElementMenu menu = new ElementMenu();
            menu.setInvoker(controller.getTree());
            menu.init(element, controller);
            ModelTreeTest.item(menu, "Create View in Active Diagram").doClick();
            // The window is gone before the option is chosen; the diagram menus below are built on
            // their own.
            window.dispose();
            chooseSymbol(withShape);
            assertEquals(3, new PresentationSettings(withShape).getBusinessInterfaceOption());
            // A freshly built menu reads the stored option back as the selected item.
            JMenu again = diagramMenu(withShape);
            assertTrue(((AbstractButton) find(openInterfaceMenu(again), AbstractButton.class, "Show as Symbol")).isSelected());

            ContentNode without = archimateDiagram();
            chooseSymbol(without);
            assertEquals(0, new PresentationSettings(without).getBusinessInterfaceOption());
        });
    }

    private static JMenu openInterfaceMenu(JMenu popup) {
        JMenu business = (JMenu) find(popup, JMenu.class, "Business Layer");
        // Each submenu is selected, as when a user opens it, before its items are searched.
        business.setSelected(true);
        assertTrue(find(business, AbstractButton.class, "Configure Display Options...") != null);
        JMenu type = (JMenu) find(business, JMenu.class, "Business Interface Display Option");
        type.setSelected(true);
        return type;
    }

    private static void chooseSymbol(ContentNode diagram) {
        ((AbstractButton) find(openInterfaceMenu(diagramMenu(diagram)), AbstractButton.class, "Show as Symbol")).doClick();
    }
}
