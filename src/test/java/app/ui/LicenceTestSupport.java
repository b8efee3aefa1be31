package app.ui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.net.URLClassLoader;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;
import javax.tools.ToolProvider;

import com.sun.net.httpserver.HttpServer;

/**
 * Helpers of the licence tests: a per-user folder of the test's own, the licence-server stand-in
 * of stubs/ (compiled and started on loopback), and finding the licence wizard on screen.
 */
final class LicenceTestSupport {

    private LicenceTestSupport() {
    }

    /**
     * Points the per-user folder at the given folder (null: none set) and forgets what was read
     * from the last one; returns the folder set before.
     */
    static String useUserDir(Object dir) {
        // Returned so the caller can restore it later.
        String before = System.getProperty("app.user.dir");
        if (dir == null)
            System.clearProperty("app.user.dir");
        else
            System.setProperty("app.user.dir", dir.toString());
        // Everything read from the previous folder is dropped, so no evaluation or licence state
        // carries over.
        ApplicationManager2.getInstance().refresh();
        EvaluationTracker.setRunning(false);
        AppConfig.setLicensed(false);
        return before;
    }

    /**
     * A main window after the start's licence check (Launcher.checkLicense) on an evaluation that
     * the user folder records as begun 24 days ago (past the days with a reminder): editing is on.
     */
    static MainWindow evaluatingWindow() throws Exception {
        File record = AppDirectories.getUserFile(EvaluationTracker.FILE_NAME);
        record.getParentFile().mkdirs();
        java.nio.file.Files.write(record.toPath(),
            ("firstUse=" + (System.currentTimeMillis() - 24L * 24 * 60 * 60 * 1000) + "\n").getBytes());
        MainWindow window = new MainWindow();
        Launcher.checkLicense(window);
        // Fails at once rather than letting a test run on a window without editing.
        if (!AppConfig.modelEditingEnabled)
            throw new IllegalStateException("the licence check found no evaluation");
        return window;
    }

    /**
     * Compiles stubs/src/LicenceServerStandIn.java into the folder and starts it on a free port.
     * Its list of received action codes is returned in actions.
     */
    static HttpServer startStandIn(Path classes, List<String>[] actions) throws Exception {
        // Null streams mean the compiler uses the standard input, output and error; it returns 0
        // on success.
        int rc = ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", classes.toString(),
            new File("stubs/src/LicenceServerStandIn.java").getPath());
        if (rc != 0)
            throw new IllegalStateException("stand-in does not compile");
        Class<?> standIn = new URLClassLoader(new java.net.URL[]{classes.toUri().toURL()}).loadClass("LicenceServerStandIn");
        Field field = standIn.getField("actions");
        @SuppressWarnings("unchecked")
        List<String> list = (List<String>) field.get(null);
        actions[0] = list;
        // Port 0 takes a free port; callers read the real one from getAddress.
        return (HttpServer) standIn.getMethod("start", int.class).invoke(null, 0);
    }

    /**
     * The licence wizard once it is on screen (waits up to ten seconds).
     */
    static LicenseWizard awaitWizard() throws Exception {
        // 200 tries × 50 ms gives 10 seconds.
        for (int i = 0; i < 200; i++) {
            for (Window window : Window.getWindows()) {
                if (window instanceof LicenseWizard && window.isShowing())
                    return (LicenseWizard) window;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no licence wizard on screen");
    }

    /**
     * Every component of the given type inside the container, in the order they were added.
     */
    static <T> List<T> find(Container container, Class<T> type) {
        List<T> found = new ArrayList<T>();
        for (Component child : container.getComponents()) {
            if (type.isInstance(child))
                found.add(type.cast(child));
            // The search is depth-first, so a container comes before the components inside it.
            if (child instanceof Container)
                found.addAll(find((Container) child, type));
        }
        return found;
    }

    static void onEdt(Runnable task) throws Exception {
        // Blocks until the task is done; an exception thrown in it comes back wrapped in
        // InvocationTargetException.
        SwingUtilities.invokeAndWait(task);
    }
}
