package app.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The main window, created directly (behind the licence check), opens with its menus and closes
 * through File > Exit.
 */
class MainWindowTest {

    @Test
    void opensWithMenusAndClosesThroughExit() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            MainWindow window = new MainWindow();
            window.setVisible(true);
            JMenuBar bar = window.getJMenuBar();
            assertEquals("File", bar.getMenu(0).getText());
            assertEquals("Diagram", bar.getMenu(1).getText());
            assertEquals("Tools", bar.getMenu(2).getText());
            assertEquals("View", bar.getMenu(3).getText());
            assertEquals("Teamwork", bar.getMenu(4).getText());
            assertEquals("Help", bar.getMenu(5).getText());
            assertTrue(window.isDisplayable());
            window.getFileMenu().getItem(window.getFileMenu().getItemCount() - 1).doClick();
            assertFalse(window.isDisplayable());
        });
    }

    @Test
    void newProjectEnablesTheExcelItemsAndThePublisherUntilClosed(@TempDir File dir) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            MainWindow window = new MainWindow();
            JMenu file = window.getFileMenu();
            JMenu tools = window.getJMenuBar().getMenu(2);
            ProjectFileActions files = (ProjectFileActions) file.getItem(0).getActionListeners()[0];
            JMenuItem[] items = {((JMenu) find(file, "Export")).getItem(0), ((JMenu) find(file, "Import")).getItem(7),
                find(tools, "Project Publisher...")};
            try {
                for (int round = 0; round < 3; round++) {
                    MainWindow.refresh(file);
                    MainWindow.refresh(tools);
                    for (JMenuItem item : items)
                        assertEquals(round == 1, item.isEnabled(), item.getText());
                    if (round == 0)
                        files.newProject(new File(dir, "shop.mproj"));
                    else
                        files.closeProject();
                }
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
            window.dispose();
        });
    }

    @Test
    void diagramMenuOpenedWithNoDiagramHoldsTheItemsOfADiagramShownLater(@TempDir File dir) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            try {
                MainWindow window = ModelTreeTest.openShop(dir);
                JMenu menu = window.getDiagramMenu();
                menu.setSelected(true);
                assertEquals(0, menu.getItemCount());
                menu.setSelected(false);
                window.getTreeController().select(ProjectContext.getInstance().getSession().getContentNodes()[0]);
                assertTrue(menu.isEnabled());
                menu.setSelected(true);
                assertEquals("Group by", menu.getItem(0).getText());
                ((ProjectFileActions) window.getFileMenu().getItem(0).getActionListeners()[0]).closeProject();
                window.dispose();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    private static JMenuItem find(JMenu menu, String text) {
        for (int i = 0; i < menu.getItemCount(); i++)
            if (menu.getItem(i) != null && text.equals(menu.getItem(i).getText()))
                return menu.getItem(i);
        throw new AssertionError(text + " not in " + menu.getText());
    }
}
