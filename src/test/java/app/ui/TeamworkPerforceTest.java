package app.ui;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.tools.ToolProvider;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Teamwork's Perforce jobs (Lock Project, Update Project) against the Perforce stand-in of stubs/,
 * and Project Properties... on the main window.
 */
class TeamworkPerforceTest {

    @AfterEach
    void closeWindows() throws Exception {
        // Disposes every window and clears the project instance on the event thread, so the next
        // test starts with neither.
        SwingUtilities.invokeAndWait(() -> {
            for (Window window : Window.getWindows()) {
                window.dispose();
            }
            ProjectContext.setInstance(null);
        });
    }

    /** Starts the stand-in on a depot whose project demo is at revision 8, with dif files 6 to 8. */
    private static P4Location standIn(File tmp) throws Exception {
        File classes = new File(tmp, "stub");
        classes.mkdirs();
        // Compiles PerforceStandIn into tmp/stub at test time. The source path is relative to the
        // working directory, and 0 is the compiler's success code.
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", classes.getPath(),
                "stubs/src/PerforceStandIn.java"));
        File demo = new File(tmp, "depot/demo");
        demo.mkdirs();
        // Depot contents: 5.vpp, dif files 6 to 8 each headed by an MD5 line over the text below
        // it, and mmh files only for revisions 6 and 8.
        Files.writeString(new File(demo, "5.vpp").toPath(), "project");
        for (int revision = 6; revision <= 8; revision++) {
            String content = "changes of " + revision;
            Files.writeString(new File(demo, revision + ".dif").toPath(), "MD5 " + Checksum.md5(content.getBytes()) + "\n" + content);
        }
        Files.writeString(new File(demo, "6.mmh").toPath(), "m6");
        Files.writeString(new File(demo, "8.mmh").toPath(), "m8");
        Class<?> type = new URLClassLoader(new java.net.URL[] {classes.toURI().toURL()}).loadClass("PerforceStandIn");
        // Started with port 0; the actual port is read back through getPort.
        Object server = type.getMethod("start", File.class, int.class).invoke(null, new File(tmp, "depot"), 0);
        return new P4Location("127.0.0.1:" + type.getMethod("getPort").invoke(server));
    }

    private static ProjectConfig config(P4Location location, String workspace, int version, File tmp) {
        ProjectConfig config = new ProjectConfig(new Workspace(location, workspace), "demo", "demo", tmp.getPath(), version);
        ProjectContext.getInstance().setPerforceConfig(config);
        return config;
    }

    @Test
    void locksOnceAndUpdatesToTheServersRevision(@TempDir File tmp) throws Exception {
        P4Location location = standIn(tmp);
        new MainWindow();
        ProjectContext context = ProjectContext.getInstance();
        config(location, "ws1", 5, tmp);
        // null means the lock was taken. The lock file names the workspace holding it, and a
        // second workspace is refused.
        assertNull(new ProjectLocker().lockProject(new LockRequest(location), "demo"));
        assertEquals("ws1 (opened for edit)", Files.readString(new File(tmp, "depot/demo/lock").toPath()));
        config(location, "ws2", 5, tmp);
        assertEquals("Perforce lock fail.", new ProjectLocker().lockProject(new LockRequest(location), "demo"));

        // From revision 5 the update fetches 6 to 8. Dif file [1] is revision 7, and its second
        // line is the text under the MD5 header. Revision 7 has no mmh file, so mmh slot [1] is
        // null.
        UpdateResult result = new ProjectUpdater(context).update(config(location, "ws1", 5, tmp), false, null, false, null);
        assertTrue(result.isSuccess());
        assertArrayEquals(new int[] {6, 7, 8}, result.getVersions());
        assertEquals("changes of 7", Files.readString(result.getDifFiles()[1].toPath()).split("\n")[1]);
        assertEquals(new File(result.getDifDir(), "demo_8.mmh"), result.getMmhFiles()[2]);
        assertNull(result.getMmhFiles()[1]);

        // Local 8 equals the server's 8, so the project is up to date. Local 9 is ahead of the
        // server, which is an error.
        assertTrue(new ProjectUpdater(context).update(config(location, "ws1", 8, tmp), false, null, false, null).isUpToDate());
        assertEquals("Wrong Version : Server version 8 < project version 9.",
                new ProjectUpdater(context).update(config(location, "ws1", 9, tmp), false, null, false, null).getError());
        // A wrong checksum in 7.dif fails the update at that revision.
        Files.writeString(new File(tmp, "depot/demo/7.dif").toPath(), "MD5 0123\nchanges of 7");
        assertEquals("Dif file MD5 checksum failed, revision 7",
                new ProjectUpdater(context).update(config(location, "ws1", 5, tmp), false, null, false, null).getError());
    }

    @Test
    void projectPropertiesShowsTheOpenProjectReadOnly(@TempDir File tmp) throws Exception {
        MainWindow[] window = new MainWindow[1];
        SwingUtilities.invokeAndWait(() -> {
            window[0] = new MainWindow();
            try {
                ((ProjectFileActions) window[0].getFileMenu().getItem(0).getActionListeners()[0]).newProject(new File(tmp, "demo.vpp"));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            config(new P4Location("127.0.0.1:1666"), "ws1", 1, tmp);
        });
        // OK returns the shown project's data; Cancel returns null.
        ProjectData data = (ProjectData) answer(() -> new SwingProjectEditor(window[0]).editProject(tmp.getPath()), "OK");
        assertEquals(new File(tmp, "demo.vpp").getAbsolutePath(), data.getPath());
        assertEquals("127.0.0.1:1666", data.getServer());
        assertNull(answer(() -> new SwingProjectEditor(window[0]).editProject(tmp.getPath()), "Cancel"));

        RevertPrompt prompt = new RevertPrompt(null);
        assertEquals(false, answer(prompt::confirm, "No"));
        assertFalse(prompt.isConfirmed());
    }

    /** Runs the call on the event thread, presses a button of the (read-only) dialog it shows and returns its result. */
    private static Object answer(Callable<Object> call, String buttonText) throws Exception {
        // [0] takes the result or the exception. [1] is set only after the call returns, which
        // ends the polling.
        Object[] result = {null, null};
        SwingUtilities.invokeLater(() -> {
            try {
                result[0] = call.call();
            } catch (Exception e) {
                result[0] = e;
            }
            result[1] = Boolean.TRUE;
        });
        // About 10 seconds of polling. Every showing dialog must have no editable text field.
        for (int i = 0; i < 400 && result[1] == null; i++) {
            Thread.sleep(25);
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()) {
                    JTextField field = find((Container) w, JTextField.class, null);
                    assertTrue(field == null || !field.isEditable());
                    SwingUtilities.invokeAndWait(() -> find((Container) w, JButton.class, buttonText).doClick());
                }
            }
        }
        return result[0];
    }

    private static <T extends Component> T find(Container container, Class<T> type, String text) {
        for (Component c : container.getComponents()) {
            // text is compared only for buttons. The first match, depth first, is returned.
            if (type.isInstance(c) && (text == null || text.equals(((JButton) c).getText()))) {
                return type.cast(c);
            }
            T inside = c instanceof Container ? find((Container) c, type, text) : null;
            if (inside != null) {
                return inside;
            }
        }
        return null;
    }
}
