package app.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;
import javax.swing.TransferHandler;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A grid diagram chosen in the model tree shows in the diagram area as a table of its elements.
 */
class GridDiagramPaneTest {

    /** Opens the shop project (classes A and B) and shows a grid of its classes. */
    static DiagramPane showGrid(MainWindow window) {
        GridDiagram grid = new GridDiagram();
        grid.setName("Classes");
        grid.setEntryType("Class");
        ProjectContext.getInstance().getSession().addDiagram(grid);
        window.getTreeController().select(grid);
        return window.getTreeController().getDiagramManager().getPane();
    }

    /** The label of the tool bar's filter field. */
    private static JLabel filterLabel(java.awt.Container c) {
        for (java.awt.Component child : c.getComponents()) {
            if (child instanceof JLabel && ((JLabel) child).getLabelFor() instanceof JTextField) {
                return (JLabel) child;
            }
            JLabel found = child instanceof java.awt.Container ? filterLabel((java.awt.Container) child) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    void gridShowsARowAnElementTallerWithALargerFont(@TempDir File dir) throws Exception {
        ModelTreeTest.onEdt(() -> {
            MainWindow window = ModelTreeTest.openShop(dir);
            DiagramPane pane = showGrid(window);
            GridTable table = pane.getTable();
            assertEquals(2, table.getRowCount());
            assertEquals("A", table.getValueAt(0, 0).toString());
            pane.getFontSpinner().setValue(24);
            assertEquals(34, table.getRowHeight());
            JLabel filterLabel = filterLabel(pane);
            filterLabel.getParent().setSize(400, 30);
            filterLabel.getParent().doLayout();
            assertTrue(filterLabel.getX() < filterLabel.getLabelFor().getX());

            pane.getIncludeReferencedBox().doClick();
            assertTrue(pane.getModelSession().includesReferenced());
            assertTrue(Preferences.getInstance().isIncludeReferencedProjects());
            pane.getIncludeReferencedBox().doClick();
            assertFalse(Preferences.getInstance().isIncludeReferencedProjects());
            window.dispose();
        });
    }

    @Test
    void findSelectsMatchingRowsOrSaysNotFound(@TempDir File dir) throws Exception {
        ModelTreeTest.onEdt(() -> {
            MainWindow window = ModelTreeTest.openShop(dir);
            DiagramPane pane = showGrid(window);
            pane.getFindButton().doClick();
            assertTrue(pane.getFindPanel().isVisible());
            pane.getSearchField().setText("b");
            KeyEvent enter = new KeyEvent(pane.getSearchField(), KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_ENTER, '\n');
            for (KeyListener listener : pane.getSearchField().getKeyListeners()) {
                listener.keyReleased(enter);
            }
            assertEquals(1, pane.getTable().getSelectedRow());
            assertFalse(pane.getNotFoundLabel().isVisible());
            pane.getSearchField().setText("Cust");
            pane.applyFilter();
            assertTrue(pane.getNotFoundLabel().isVisible());
            assertEquals(0, pane.getTable().getSelectedRowCount());
            window.dispose();
        });
    }

    @Test
    void copiesRowsAndCreatesAndDeletesByMenuAndKey(@TempDir File dir) throws Exception {
        ModelTreeTest.onEdt(() -> {
            MainWindow window = ModelTreeTest.openShop(dir);
            DiagramPane pane = showGrid(window);
            GridTable table = pane.getTable();
            table.selectAll();
            Clipboard clipboard = new Clipboard("test");
            table.getTransferHandler().exportToClipboard(table, clipboard, TransferHandler.COPY);
            assertEquals("A\nB", clipboard.getData(DataFlavor.stringFlavor));

            // The filter used and emptied again hides nothing; New makes a class named after its type.
            JTextField filter = null;
            for (JLabel label : LicenceTestSupport.find(pane, JLabel.class)) {
                if ("Filter".equals(label.getText())) {
                    filter = LicenceTestSupport.find(label.getParent(), JTextField.class).get(0);
                }
            }
            filter.setText("x");
            filter.setText("");
            JPopupMenu menu = pane.getGridModel().buildPopupMenu(null, null);
            assertEquals(1, menu.getComponentCount());
            assertEquals("New Class", ((JMenuItem) menu.getComponent(0)).getText());
            ((JMenuItem) menu.getComponent(0)).doClick();
            assertEquals(3, table.getRowCount());
            assertEquals("Class", table.getValueAt(2, 0).toString());

            // Delete takes the class's relationship (A -> B) with it, as the tree's Delete does.
            table.setRowSelectionInterval(0, 0);
            table.getActionMap().get("Delete").actionPerformed(new ActionEvent(table, 0, "Delete"));
            assertEquals(2, table.getRowCount());
            ModelSession session = ProjectContext.getInstance().getSession();
            assertEquals(2, session.findElementsByType("Class").length);
            assertEquals(0, session.findElementsByType("Generalization").length);
            window.dispose();
        });
    }

    @Test
    void subDiagramsMakesAGridOfTheModelTypeTheUserChooses(@TempDir File dir) throws Exception {
        MainWindow[] window = new MainWindow[1];
        ElementMenu[] menu = new ElementMenu[1];
        ModelTreeTest.onEdt(() -> {
            window[0] = ModelTreeTest.openShop(dir);
            ModelElement shop = ProjectContext.getInstance().getSession().toElementArray()[0];
            window[0].getTreeController().select(shop);
            menu[0] = new ElementMenu();
            menu[0].setInvoker(window[0].getTreeController().getTree());
            menu[0].init(shop, window[0].getTreeController());
        });
        CountDownLatch panel = ModelTreeTest.clickLater(ModelTreeTest.item(menu[0], "Sub Diagrams..."));
        DiagramTree list = (DiagramTree) DialogsTest.waitFor(DiagramTree.class);
        JMenuItem[] gridItem = new JMenuItem[1];
        ModelTreeTest.onEdt(() -> {
            list.getList().dispatchEvent(new MouseEvent(list.getList(), MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, 1, true,
                    MouseEvent.BUTTON3));
            JPopupMenu popup = (JPopupMenu) MenuSelectionManager.defaultManager().getSelectedPath()[0];
            for (java.awt.Component c : popup.getComponents()) {
                if (c instanceof JMenuItem && "Grid Diagram".equals(((JMenuItem) c).getText())) {
                    gridItem[0] = (JMenuItem) c;
                }
            }
            popup.setVisible(false);
        });
        CountDownLatch made = ModelTreeTest.clickLater(gridItem[0]);
        JComboBox<?> types = (JComboBox<?>) DialogsTest.waitFor(JComboBox.class);
        ModelTreeTest.onEdt(() -> {
            types.setSelectedItem("Class");
            ((JOptionPane) SwingUtilities.getAncestorOfClass(JOptionPane.class, types)).setValue(JOptionPane.OK_OPTION);
        });
        assertTrue(made.await(10, TimeUnit.SECONDS));
        ModelTreeTest.onEdt(() -> {
            GridDiagram grid = (GridDiagram) list.getSelectedDiagram();
            SwingUtilities.getWindowAncestor(list).dispose();
            assertEquals("Class", grid.getEntryType());
            window[0].getTreeController().select(grid);
            DiagramPane pane = window[0].getTreeController().getDiagramManager().getPane();
            assertEquals(2, pane.getTable().getRowCount());
            window[0].dispose();
        });
        assertTrue(panel.await(10, TimeUnit.SECONDS));
    }

    @Test
    void cellsShowElementsAndFollowLinkedNames(@TempDir File dir) throws Exception {
        ModelTreeTest.onEdt(() -> {
            MainWindow window = ModelTreeTest.openShop(dir);
            ModelSession session = ProjectContext.getInstance().getSession();
            ModelElement a = session.findElementsByType("Class")[0];
            a.ensureHasStereotype("entity", session);
            ContentNode detail = session.createDiagram("ClassDiagram");
            a.addSubDiagram(detail);
            GridDiagram grid = new GridDiagram();
            grid.setEntryType("Class");
            grid.addColumn("stereotypes");
            session.addDiagram(grid);
            window.getTreeController().select(grid);
            GridTable table = window.getTreeController().getDiagramManager().getPane().getTable();

            java.awt.Component cell = table.prepareRenderer(table.getCellRenderer(0, 1), 0, 1);
            assertEquals("entity", ((javax.swing.JLabel) ((java.awt.Container) ((ModelViewer) cell)
                    .getComponent(0)).getComponent(0)).getText());
            table.editCellAt(0, 1);
            assertTrue(((ModelViewer) table.getEditorComponent()).getHiddenComponent().isVisible());
            table.getCellEditor().stopCellEditing();

            table.editCellAt(0, 0);
            java.awt.Component name = ((java.awt.Container) table.getEditorComponent()).getComponent(0);
            assertTrue(name instanceof UnderlinedLabel);
            name.dispatchEvent(new java.awt.event.MouseEvent(name, java.awt.event.MouseEvent.MOUSE_CLICKED, 0, 0,
                    1, 1, 1, false));
            assertEquals(detail, window.getTreeController().getDiagramManager().getDiagram());
            window.dispose();
        });
    }
}
