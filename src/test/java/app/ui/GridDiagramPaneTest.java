package app.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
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

            JPopupMenu menu = pane.getGridModel().buildPopupMenu(null, null);
            assertEquals(1, menu.getComponentCount());
            ((JMenuItem) menu.getComponent(0)).doClick();
            assertEquals(3, table.getRowCount());

            table.setRowSelectionInterval(0, 0);
            table.getActionMap().get("Delete").actionPerformed(new ActionEvent(table, 0, "Delete"));
            assertEquals(2, table.getRowCount());
            assertEquals(0, ProjectContext.getInstance().getSession().findElementsByType("Class").length
                    - 2);
            window.dispose();
        });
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
