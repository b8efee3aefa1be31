package app.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JMenuBar;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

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
            assertEquals("Help", bar.getMenu(3).getText());
            assertTrue(window.isDisplayable());
            window.getFileMenu().getItem(window.getFileMenu().getItemCount() - 1).doClick();
            assertFalse(window.isDisplayable());
        });
    }
}
