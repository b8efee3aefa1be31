package app.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The element menu's specification dialogs and property-definition items.
 */
class SpecificationsTest {

    /** A new project holding one top-level element of the type, selected in the tree; its menu. */
    static ElementMenu menuFor(MainWindow window, File dir, String type, String name) throws Exception {
        // The first listener on the File menu's first item is cast to the project actions. The
        // session is looked up only after newProject, so the element lands in the new project.
        ProjectFileActions actions = (ProjectFileActions) window.getFileMenu().getItem(0).getActionListeners()[0];
        actions.newProject(new File(dir, "p.mproj"));
        ModelElement element = ProjectContext.getInstance().getSession().createElement(type, name, true);
        ModelTreeController controller = window.getTreeController();
        // The tree is reloaded before the select, so it has a node for the element that was
        // created directly in the session.
        controller.reload();
        controller.select(element);
        ElementMenu menu = new ElementMenu();
        menu.setInvoker(controller.getTree());
        menu.init(element, controller);
        return menu;
    }

    /** Right-click the project node > Add > the type: the new element, selected in the tree. */
    static ModelElement addToProject(MainWindow window, String type) {
        // Clicks every Add item whose text equals the type. If none matches, nothing is added and
        // the earlier selection, possibly null, is returned.
        JMenu add = (JMenu) window.getTreeController().projectMenu().getComponent(0);
        for (int i = 0; i < add.getItemCount(); i++) {
            if (type.equals(add.getItem(i).getText())) {
                add.getItem(i).doClick();
            }
        }
        return window.getTreeController().getSelectedElement();
    }

    /** The text field labelled with the given text under c. */
    static JTextField field(Container c, String label) {
        // Searches depth-first, and the first label with exactly this text wins, so trailing text
        // such as "Name: " must match too. The label's labelFor must be a JTextField or the cast
        // fails.
        for (Component child : c.getComponents()) {
            if (child instanceof JLabel && label.equals(((JLabel) child).getText())) {
                return (JTextField) ((JLabel) child).getLabelFor();
            }
            JTextField found = child instanceof Container ? field((Container) child, label) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static JButton button(Container c, String text) {
        // Searches depth-first and returns the first JButton with exactly this text, or null.
        for (Component child : c.getComponents()) {
            JButton found = child instanceof JButton && text.equals(((JButton) child).getText()) ? (JButton) child
                    : child instanceof Container ? button((Container) child, text) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The editor of the properties panel's row with the label. */
    static Component row(PropertyPanel panel, String label) {
        // The panel's first child holds labels and editors as siblings, with each editor right
        // after its label. Only that level is searched, and a label with no following component
        // throws.
        Container rows = (Container) panel.getComponent(0);
        for (int i = 0; i < rows.getComponentCount(); i++) {
            if (rows.getComponent(i) instanceof JLabel && label.equals(((JLabel) rows.getComponent(i)).getText())) {
                return rows.getComponent(i + 1);
            }
        }
        return null;
    }

    @Test
    void propertiesPanelShowsAndEditsTheChosenElement(@TempDir File dir) throws Exception {
        ModelTreeTest.onEdt(() -> {
            MainWindow window = LicenceTestSupport.evaluatingWindow();
            menuFor(window, dir, "Class", "Order");
            ModelElement order = window.getPropertyPanel().getElement();
            // The visibility is stored as the character '-', which the panel shows as "private".
            order.setModelPropertyAsInt("visibility", '-');
            assertEquals("private", ((JTextField) row(window.getPropertyPanel(), "Visibility")).getText());
            JTextField name = (JTextField) row(window.getPropertyPanel(), "Name");
            name.setText("Invoice");
            // postActionEvent fires the field's action listeners as Enter would. The name is
            // checked only after it.
            name.postActionEvent();
            assertEquals("Invoice", order.getName());
            window.dispose();
        });
    }

    @Test
    void formatterAndEditorFactoryFollowTheirRules() {
        PropertyValueFormatter f = PropertyValueFormatter.getInstance();
        ProjectContext p = ProjectContext.getInstance();
        PropertySource cls = new PropertySource("Class", null, null, null, null);
        // A ratio of 1.25 shows as "125%" and no ratio as "100%". A size gets a thousands
        // separator, and a colour lists red, green, blue and alpha.
        assertEquals("125%", f.formatValue(p, "zoomRatio", cls, Double.valueOf(1.25)));
        assertEquals("100%", f.formatValue(p, "zoomRatio", cls, null));
        assertEquals("<root>", f.formatValue(p, "parentModel", cls, null));
        assertEquals("1,234.5", f.formatValue(p, "size", cls, Double.valueOf(1234.5)));
        assertEquals("[255, 0, 0, 255]", f.formatValue(p, "fill", cls, java.awt.Color.RED));
        ModelElement order = new ModelSession(new ProjectContext()).createElement("Class", "Order", true);
        // Elements in an array are joined with ", " as name: type, and an unnamed one shows as
        // "<unnamed>".
        assertEquals("Order: Class, <unnamed>: Class", f.formatValue(p, "x", cls,
                new Object[] {order, new ModelSession(new ProjectContext()).createElement("Class")}));
        // Condition type 3 of a sequence flow reads "Timeout". This is the same label the quick
        // create test expects after clicking the flow menu's fourth item.
        assertEquals("Timeout", f.formatValue(p, "conditionType",
                new PropertySource("BPSequenceFlow", null, null, null, null), Long.valueOf(3)));

        PropertyEditorFactory factory = PropertyEditorFactory.getInstance();
        PropertyDefinition doc = new PropertyDefinition("documentation", null);
        PropertyDefinition start = new PropertyDefinition("Start Time", null);
        start.setDefaultValue(new java.util.Date());
        PropertyDefinition color = new PropertyDefinition("fill", null);
        color.setValue(java.awt.Color.RED);
        PropertyDefinition text = new PropertyDefinition("alias", null);
        text.setValue("a");
        // The editor follows the property. Documentation gets a read-only editor, a Date default a
        // date-time editor, a Color value the placeholder and a String value a text editor.
        assertTrue(factory.createEditor(null, p, doc, 0, true, null, cls) instanceof ReadOnlyEditor);
        assertTrue(factory.createEditor(null, p, start, 0, true, null, cls) instanceof DateTimeEditor);
        assertTrue(factory.createEditor(null, p, color, 0, true, null, cls) instanceof EnumHandlerEditorPlaceholder);
        assertTrue(factory.createEditor(null, p, text, 0, true, null, cls) instanceof TextEditor);
    }

    @Test
    void openSpecificationShowsTheClassPagesAndOkRenames(@TempDir File dir) throws Exception {
        MainWindow[] window = new MainWindow[1];
        ElementMenu[] menu = new ElementMenu[1];
        ModelTreeTest.onEdt(() -> {
            window[0] = LicenceTestSupport.evaluatingWindow();
            menu[0] = menuFor(window[0], dir, "Class", "Order");
        });
        // The click is queued, not awaited, so the test thread can wait for the tabbed pane of the
        // dialog it opens.
        SwingUtilities.invokeLater(() -> ModelTreeTest.item(menu[0], "Open Specification...").doClick());
        JTabbedPane tabs = (JTabbedPane) DialogsTest.waitFor(JTabbedPane.class);
        ModelTreeTest.onEdt(() -> {
            JDialog dialog = (JDialog) SwingUtilities.getWindowAncestor(tabs);
            assertEquals("Class Specification", dialog.getTitle());
            assertEquals("General", tabs.getTitleAt(0));
            JTextField name = field(tabs, "Name: ");
            assertEquals("Order", name.getText());
            name.setText("Invoice");
            button(dialog, "OK").doClick();
            // The renamed class is the only element in the session, so it sits at index 0.
            assertEquals("Invoice", ProjectContext.getInstance().getSession().toElementArray()[0].getName());
            window[0].dispose();
        });
    }

    @Test
    void projectNodeAddsAStereotypeListedWithItsTagDefinitions(@TempDir File dir) throws Exception {
        MainWindow[] window = new MainWindow[1];
        ElementMenu[] menu = new ElementMenu[1];
        ModelTreeTest.onEdt(() -> {
            window[0] = LicenceTestSupport.evaluatingWindow();
            ((ProjectFileActions) window[0].getFileMenu().getItem(0).getActionListeners()[0]).newProject(new File(dir, "s.mproj"));
            ModelTreeController controller = window[0].getTreeController();
            addToProject(window[0], "Stereotype");
            javax.swing.JTree tree = controller.getTree();
            // The new stereotype is the only node under the project root.
            assertEquals("[Stereotype]", ModelTreeTest.labels(tree.getModel(), tree.getModel().getRoot()).toString());
            menu[0] = new ElementMenu();
            menu[0].setInvoker(tree);
            menu[0].init(controller.getSelectedElement(), controller);
        });
        SwingUtilities.invokeLater(() -> ModelTreeTest.item(menu[0], "Open Specification...").doClick());
        JTabbedPane tabs = (JTabbedPane) DialogsTest.waitFor(JTabbedPane.class);
        ModelTreeTest.onEdt(() -> {
            JDialog dialog = (JDialog) SwingUtilities.getWindowAncestor(tabs);
            assertEquals("Stereotype Specification", dialog.getTitle());
            assertEquals("Tag Definitions", tabs.getTitleAt(1));
            dialog.dispose();
            window[0].dispose();
        });
    }

    @Test
    void quickCreateMakesASequenceFlowWhoseMenuSetsTheConditionType(@TempDir File dir) throws Exception {
        ModelTreeTest.onEdt(() -> {
            // A task from the project node's menu, shown on a business process diagram; the quick
            // create popup of its shape makes the flow to a new task.
            MainWindow window = LicenceTestSupport.evaluatingWindow();
            ((ProjectFileActions) window.getFileMenu().getItem(0).getActionListeners()[0]).newProject(new File(dir, "bp.mproj"));
            window.setVisible(true);
            ModelTreeController controller = window.getTreeController();
            ModelElement task = addToProject(window, "BPTask");
            ContentNode diagram = ProjectContext.getInstance().getSession().createDiagram("BusinessProcessDiagram");
            task.addSubDiagram(diagram);
            controller.getDiagramManager().showDiagram(diagram);
            ElementMenu menu = new ElementMenu();
            menu.setInvoker(controller.getTree());
            menu.init(task, controller);
            ModelTreeTest.item(menu, "Create View in Active Diagram").doClick();
            java.awt.Rectangle shape = diagram.getShapes()[0].getLayout();
            EditorView view = controller.getDiagramManager();
            view.setSize(view.getPreferredSize());
            // A right-button press 5 pixels inside the shape, flagged as a popup trigger, opens
            // the quick create popup. That popup becomes the first entry of the selected menu
            // path.
            view.dispatchEvent(new java.awt.event.MouseEvent(view, java.awt.event.MouseEvent.MOUSE_PRESSED, 0, 0,
                    shape.x + 5, shape.y + 5, 1, true, java.awt.event.MouseEvent.BUTTON3));
            javax.swing.JPopupMenu popup = (javax.swing.JPopupMenu) javax.swing.MenuSelectionManager.defaultManager()
                    .getSelectedPath()[0];
            for (Component c : popup.getComponents()) {
                // Every item with this text is clicked. It creates the flow and a second task,
                // which is named BPTask2.
                if (c instanceof javax.swing.JMenuItem && "BPSequenceFlow > BPTask".equals(((javax.swing.JMenuItem) c).getText())) {
                    ((javax.swing.JMenuItem) c).doClick();
                }
            }
            // The flow is the task's first outgoing simple relationship.
            Relation flow = (Relation) task.r_getLazyFromSimpleRelationships()[0];
            assertEquals("BPTask2", flow.getToModelElement().getName());
            controller.select(flow);
            menu = new ElementMenu();
            menu.setInvoker(controller.getTree());
            menu.init(flow, controller);
            JMenu condition = null;
            for (Component c : menu.getComponents()) {
                if (c instanceof JMenu && "Condition Type".equals(((JMenu) c).getText())) {
                    condition = (JMenu) c;
                }
            }
            assertEquals("None", condition.getItem(0).getText());
            // A new flow starts on "None". The fourth item sets type 3, which the panel shows as
            // "Timeout" in a label rather than a text field.
            assertTrue(condition.getItem(0).isSelected());
            condition.getItem(3).doClick();
            assertEquals(3, flow.getModelPropertyAsInt("conditionType"));
            assertEquals("Timeout", ((JLabel) row(window.getPropertyPanel(), "Condition type")).getText());
            window.dispose();
        });
    }

    @Test
    void anAssociationsEndSpecificationHasItsThirteenPages(@TempDir File dir) throws Exception {
        MainWindow[] window = new MainWindow[1];
        ElementMenu[] menu = new ElementMenu[1];
        ModelTreeTest.onEdt(() -> {
            window[0] = LicenceTestSupport.evaluatingWindow();
            menuFor(window[0], dir, "Association", "owns");
            ModelSession session = ProjectContext.getInstance().getSession();
            Association association = (Association) session.toElementArray()[0];
            association.setFromModelElement(session.createElement("Class", "Order", true));
            association.setToModelElement(session.createElement("Class", "Customer", true));
            menu[0] = new ElementMenu();
            menu[0].setInvoker(window[0].getTreeController().getTree());
            menu[0].init(association, window[0].getTreeController());
        });
        // The click's latch is awaited only after the dialog is disposed, for up to 10 seconds, so
        // the click has returned before the window goes.
        java.util.concurrent.CountDownLatch done = ModelTreeTest.clickLater(ModelTreeTest.item(menu[0], "To End Specification..."));
        JTabbedPane tabs = (JTabbedPane) DialogsTest.waitFor(JTabbedPane.class);
        ModelTreeTest.onEdt(() -> {
            JDialog dialog = (JDialog) SwingUtilities.getWindowAncestor(tabs);
            assertEquals("Association End Specification", dialog.getTitle());
            assertEquals(13, tabs.getTabCount());
            dialog.dispose();
        });
        assertTrue(done.await(10, java.util.concurrent.TimeUnit.SECONDS));
        ModelTreeTest.onEdt(() -> window[0].dispose());
    }
}
