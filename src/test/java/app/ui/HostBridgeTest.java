package app.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The host bridge: host commands zoom the diagram area and flush the project file, zoom changes
 * and dialogs are told to the host.
 */
class HostBridgeTest {
    private final List<String> heard = new ArrayList<>();

    /**
     * Records each answer with its conversation id, so the answer to every command can be checked.
     */
    private final CommandCallback answers = (conversationId, text) -> heard.add("answer " + conversationId + " " + text);

    @AfterEach
    void disconnect() {
        HostBridge.getInstance().setHost(null);
        DialogEvents.setGlobalListener(null);
    }

    private ContentNode showShop(File dir) throws Exception {
        ModelTreeTest.openShop(dir);
        // The host records every notification as its name and text, and replies OK.
        HostBridge.getInstance().setHost((name, text) -> {
            heard.add(name + " " + text);
            return "OK";
        });
        ContentNode diagram = ProjectContext.getInstance().getSession().getContentNodes()[0];
        // Zoom commands act on the diagram shown here.
        AppContextLocator.instance().getDiagramController().getView().showDiagram(diagram);
        return diagram;
    }

    @Test
    void zoomStepsRedrawTheAreaAndAlwaysAnswer(@TempDir File dir) throws Exception {
        ModelTreeTest.onEdt(() -> {
            ContentNode diagram = showShop(dir);
            HostBridge bridge = HostBridge.getInstance();
            // Step a gives 125; step c gives 100.
            bridge.execute("ZOOM", "a", "1", answers);
            assertEquals(125, diagram.getZoom());
            bridge.execute("ZOOM", "c", "2", answers);
            assertEquals(100, diagram.getZoom());
            // Cleared, so only what the unknown step produces is left.
            heard.clear();
            bridge.execute("ZOOM", "z", "3", answers);
            assertEquals(100, diagram.getZoom());
            // The unknown step z leaves the zoom as it was, but an answer with null text is still
            // sent.
            assertEquals("[answer 3 null]", heard.toString());
        });
    }

    @Test
    void percentZoomIsToldToTheHost(@TempDir File dir) throws Exception {
        ModelTreeTest.onEdt(() -> {
            ContentNode diagram = showShop(dir);
            HostBridge.getInstance().execute("ZOOM_SELECTION", "150", "7", answers);
            assertEquals(150, diagram.getZoom());
            assertEquals(2, heard.size());
            // The host hears ZOOM_CHANGED, a number and the new percentage, before the answer goes
            // out.
            assertTrue(heard.get(0).matches("ZOOM_CHANGED \\d+;150"), heard.get(0));
            assertEquals("answer 7 null", heard.get(1));

            // A non-numeric percentage throws NumberFormatException and leaves the zoom at 150.
            assertThrows(NumberFormatException.class,
                    () -> HostBridge.getInstance().execute("ZOOM_SELECTION", "big", "8", answers));
            assertEquals(150, diagram.getZoom());
        });
    }

    @Test
    void visualDiffLeavesTheFileCurrent(@TempDir File dir) throws Exception {
        ModelTreeTest.onEdt(() -> {
            showShop(dir);
            ModelElement a = ProjectContext.getInstance().getSession().findElementsByType("Class")[0];
            a.setName("Renamed");
            // VISUAL_DIFF writes the project, so reopening it from disk sees the rename.
            HostBridge.getInstance().execute("VISUAL_DIFF", "", "9", answers);
            assertEquals("[answer 9 null]", heard.toString());
            OpenProject again = OpenProject.open(new File(dir, "shop.mproj"), true);
            assertEquals("Renamed", again.getSession().findElementsByType("Class")[0].getName());
            again.close();
        });
    }

    @Test
    void dialogsReportToTheLastListenerSet() throws Exception {
        List<String> first = new ArrayList<>();
        DialogEvents.setGlobalListener(listener(first));
        // The second listener replaces the first, which hears nothing.
        DialogEvents.setGlobalListener(listener(heard));
        ModalDialog dialog = ModalDialog.create(null, false, ModalDialog.CLOSE);
        dialog.setTitle("Notes");
        SwingUtilities.invokeAndWait(dialog::show);
        SwingUtilities.invokeAndWait(dialog::dispose);
        // The empty task runs only after the events queued by show and dispose, so the listener's
        // calls are in before the asserts.
        SwingUtilities.invokeAndWait(() -> { });
        assertEquals("[opened Notes, closed Notes]", heard.toString());
        assertEquals(0, first.size());

        // With no listener set nothing is reported, and the count stays at 2.
        DialogEvents.setGlobalListener(null);
        ModalDialog later = ModalDialog.create(null, false, ModalDialog.CLOSE);
        SwingUtilities.invokeAndWait(later::show);
        SwingUtilities.invokeAndWait(later::dispose);
        SwingUtilities.invokeAndWait(() -> { });
        assertEquals(2, heard.size());
    }

    private static DialogGlobalListener listener(List<String> heard) {
        return new DialogGlobalListener() {
            public void dialogOpened(UIDialog aDialog) {
                heard.add("opened " + aDialog.getTitle());
            }

            public void dialogClosed(UIDialog aDialog) {
                heard.add("closed " + aDialog.getTitle());
            }
        };
    }
}
