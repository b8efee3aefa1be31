package app.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.awt.Window;
import java.awt.event.KeyEvent;
import java.io.File;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Tools > Use Case Scheduling... ranks the open project's use cases. */
class UseCaseSchedulingTest {

    private MainWindow window;

    /**
     * Every window is disposed, including any scheduler a failed test left showing.
     */
    @AfterEach
    void close() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            for (Window w : Window.getWindows()) {
                w.dispose();
            }
        });
        // The windows' close events (a main window closes its project) run before the next test.
        SwingUtilities.invokeAndWait(() -> { });
        // The next test starts with no project; sortingManyUnrankedUseCases sets its own.
        ProjectContext.setInstance(null);
    }

    private UseCaseScheduler open() throws Exception {
        ModelTreeTest.onEdt(() -> window = LicenceTestSupport.evaluatingWindow());
        return open(window);
    }

    /**
     * Clicks the item named "Use Case Scheduling..." in the third menu of the bar, then waits
     * until a scheduler is showing.
     */
    private UseCaseScheduler open(MainWindow window) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            JMenu tools = window.getJMenuBar().getMenu(2);
            for (int i = 0; i < tools.getItemCount(); i++) {
                // The item is null for a menu entry that is not a JMenuItem, such as a separator.
                JMenuItem item = tools.getItem(i);
                if (item != null && "Use Case Scheduling...".equals(item.getText())) {
                    // The click is queued rather than made here, so this invokeAndWait returns
                    // even if the click opens a dialog that holds the event thread.
                    SwingUtilities.invokeLater(item::doClick);
                }
            }
        });
        // Polls for up to 400 × 25 ms, about 10 seconds, before giving up.
        for (int i = 0; i < 400; i++) {
            for (Window w : Window.getWindows()) {
                if (w instanceof UseCaseScheduler && w.isShowing()) {
                    return (UseCaseScheduler) w;
                }
            }
            Thread.sleep(25);
        }
        throw new AssertionError("no scheduler");
    }

    /** Right-click the project node > Add > the type; the new element, renamed. */
    private static ModelElement add(MainWindow window, String type, String name) {
        ModelElement element = SpecificationsTest.addToProject(window, type);
        element.setName(name);
        return element;
    }

    @Test
    void ranksAndJustifiesUseCases(@TempDir File dir) throws Exception {
        // The ranks are made as a user makes them: the project node's Add > UseCaseRank.
        ModelElement[] high = new ModelElement[1];
        FeatureType[] cases = new FeatureType[3];
        ModelTreeTest.onEdt(() -> {
            window = LicenceTestSupport.evaluatingWindow();
            ((ProjectFileActions) window.getFileMenu().getItem(0).getActionListeners()[0]).newProject(new File(dir, "uc.mproj"));
            high[0] = add(window, "UseCaseRank", "High");
            add(window, "UseCaseRank", "Low");
            for (int i = 0; i < 3; i++) {
                // The use cases are named "A", "B" and "C".
                cases[i] = (FeatureType) add(window, "UseCase", "ABC".substring(i, i + 1));
            }
        });
        FeatureType a = cases[0];
        FeatureType b = cases[1];
        FeatureType c = cases[2];
        // Only A has a rank at first. B gets its rank through the table, and C never gets one.
        a.setRank(FeatureType.refOf(high[0]));
        // With B selected, the property panel shows B, whose name is checked there after the
        // rename.
        SwingUtilities.invokeAndWait(() -> window.getTreeController().select(b));

        UseCaseScheduler scheduler = open(window);
        SwingUtilities.invokeAndWait(() -> {
            assertEquals(3, scheduler.table.getRowCount());
            // Filter entry 1 keeps only the ranked use case, A. Entry 0 shows all three again.
            scheduler.filterCombo.setSelectedIndex(1);
            assertEquals(1, scheduler.table.getRowCount());
            assertEquals("A", scheduler.table.getValueAt(0, 1));
            scheduler.filterCombo.setSelectedIndex(0);

            // Row 1 is B. Column 0 holds its rank, column 1 its name and column 2 its
            // justification. Rank entry 0 is "High".
            scheduler.table.editCellAt(1, 0);
            // Choosing in the rank editor ends the edit.
            ((javax.swing.JComboBox) scheduler.table.getEditorComponent()).setSelectedIndex(0);
            scheduler.table.editCellAt(1, 2);
            JTextArea text = (JTextArea) ((JScrollPane) scheduler.table.getEditorComponent()).getViewport().getView();
            text.setText("Pays first\nthen ships");
            // Ctrl+Enter ends the edit of the multi-line text, as the next assertion checks.
            text.dispatchEvent(new KeyEvent(text, KeyEvent.KEY_PRESSED, 0, KeyEvent.CTRL_DOWN_MASK, KeyEvent.VK_ENTER, '\n'));
            assertEquals(null, scheduler.table.getCellEditor());
            scheduler.table.editCellAt(1, 1);
            text = (JTextArea) ((JScrollPane) scheduler.table.getEditorComponent()).getViewport().getView();
            text.setText("Pay");
            text.dispatchEvent(new KeyEvent(text, KeyEvent.KEY_PRESSED, 0, KeyEvent.CTRL_DOWN_MASK, KeyEvent.VK_ENTER, '\n'));
            ((javax.swing.JButton) scheduler.getRootPane().getDefaultButton()).doClick();
        });
        assertEquals("High", b.getRank().getName());
        assertEquals("Pays first\nthen ships", b.getJustification());
        assertNull(c.getRank());
        ModelTreeTest.onEdt(() -> {
            // The new name is the use case's name: the tree, the properties and the reopened file show it.
            assertEquals("Pay", b.getName());
            javax.swing.JTree tree = window.getTreeController().getTree();
            assertEquals("Pay", ModelTreeTest.child(tree, tree.getModel().getRoot(), "Pay").getLabel());
            assertEquals("Pay", ((javax.swing.JTextField) DialogsTest.find(window.getPropertyPanel(), javax.swing.JTextField.class)).getText());
            ProjectFileActions actions = (ProjectFileActions) window.getFileMenu().getItem(0).getActionListeners()[0];
            // The rename is checked again in the session of the project read back from the file,
            // looking it up by B's id.
            actions.openProject(new File(dir, "uc.mproj"), false);
            assertEquals("Pay", ProjectContext.getInstance().getSession().getElementById(b.getId()).getName());
        });
    }

    @Test
    void sortingManyUnrankedUseCases() throws Exception {
        ProjectContext project = new ProjectContext();
        ProjectContext.setInstance(project);
        // Every third name is empty: i = 0, 3, …, 39 gives 14 empty names and 26 named ones.
        for (int i = 0; i < 40; i++) {
            project.getSession().createElement("UseCase", i % 3 == 0 ? "" : "U" + i, true);
        }
        UseCaseScheduler scheduler = open();
        SwingUtilities.invokeAndWait(() -> {
            // Sorting by rank and then by name, ascending, puts "U1" first and an empty name last
            // in row 39, so empty names sort after all others.
            scheduler.model.sortByColumn(0, true);
            scheduler.model.sortByColumn(1, true);
            assertEquals("U1", scheduler.table.getValueAt(0, 1));
            assertEquals("", scheduler.table.getValueAt(39, 1));
        });
    }
}
