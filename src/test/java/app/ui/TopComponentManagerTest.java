package app.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

import vpsdenb.component.ComponentModel;
import vpsdenb.component.ModelHolder;

/**
 * Editor windows open docked in the editor mode, take the focus, and close through
 * TopComponentManager; closing clears the current model.
 */
class TopComponentManagerTest {

    @Test
    void opensFocusesAndClosesEditorWindows() throws Exception {
        // Window-system calls run on the event thread; a failed assertion inside comes back out of
        // invokeAndWait wrapped in an InvocationTargetException, so the test still fails.
        SwingUtilities.invokeAndWait(() -> {
            TopComponentManager manager = TopComponentManager.getInstance();
            List closed = new ArrayList();

            // The close listener receives the closed component; only d1 has one.
            manager.addComponentWithListener(new JLabel("one"), "d1", "Diagram 1", null, c -> closed.add(c));
            manager.addComponent(new JLabel("two"), "d2", "Diagram 2");
            TopComponent one = manager.getComponent("d1");
            TopComponent two = manager.getComponent("d2");
            assertTrue(one.isOpened() && two.isOpened());
            assertEquals("Diagram 1", one.getDisplayName());
            assertSame(WindowManager.getDefault().findMode("editor"), WindowManager.getDefault().findMode(one));
            // The window opened last is the active one.
            assertSame(two, TopComponent.getRegistry().getActivated());

            manager.focusComponent("d1");
            assertSame(one, TopComponent.getRegistry().getActivated());

            manager.setModel(new ModelHolder(new ComponentModel("ClassDiagram")));
            manager.closeComponent("d1");
            assertFalse(one.isOpened());
            assertEquals(List.of(one), closed);
            assertFalse(manager.containsComponent("d1"));
            // Closing a window clears the model set just before.
            assertNull(manager.getModel());

            manager.closeAllComponents();
            assertFalse(manager.hasOpenComponents());
            // closeAllComponents leaves the count at 1, so the count does not track the open
            // windows.
            assertEquals(1, manager.getComponentCount());
        });
    }
}
