package app.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JMenu;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * File > Import: each item is enabled only while the model is editable and its feature flag is on,
 * and the menu shows that state each time it opens.
 */
class ImportMenuTest {

    @Test
    void itemsFollowModelEditabilityAndTheirFlags() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            MainWindow window = new MainWindow();
            JMenu file = window.getFileMenu();
            JMenu imports = null;
            // The last submenu of File is taken as Import.
            for (int i = 0; i < file.getItemCount(); i++)
                if (file.getItem(i) instanceof JMenu)
                    imports = (JMenu) file.getItem(i);
            assertEquals(8, imports.getItemCount());
            try {
                ProjectContext.getInstance().setModelEditable(true);
                AppConfig.visioImport = false;
                // Opening the menu is what refreshes the items' enabled state, so it is reopened
                // after each change.
                file.setSelected(true);
                assertTrue(imports.getItem(0).isEnabled());
                // Item 3 follows the visioImport flag.
                assertFalse(imports.getItem(3).isEnabled());
                file.setSelected(false);

                ProjectContext.getInstance().setModelEditable(false);
                file.setSelected(true);
                for (int i = 0; i < imports.getItemCount(); i++)
                    assertFalse(imports.getItem(i).isEnabled());
            } finally {
                // These flags are global, so they are restored even when an assertion fails.
                AppConfig.visioImport = true;
                ProjectContext.getInstance().setModelEditable(true);
                window.dispose();
            }
        });
    }
}
