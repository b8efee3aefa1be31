package app.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Teamwork's Subversion jobs on a file:// repository made with svnadmin: checkout, status, newer
 * version and resolve, through the AppContext the main window joins.
 */
class TeamworkSvnTest {

    /**
     * Lets test steps throw checked exceptions.
     */
    interface Step {
        void run() throws Exception;
    }

    /**
     * Runs the step on the event thread and waits. A checked exception the step throws is rethrown
     * here, on the test thread.
     */
    private static void onEdt(Step step) throws Exception {
        Exception[] failure = new Exception[1];
        SwingUtilities.invokeAndWait(() -> {
            try {
                step.run();
            } catch (Exception e) {
                failure[0] = e;
            }
        });
        if (failure[0] != null) {
            throw failure[0];
        }
    }

    @AfterEach
    void closeWindows() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            for (Window window : Window.getWindows()) {
                window.dispose();
            }
        });
        // Queued after the disposals, so anything they post runs before the instance is cleared.
        SwingUtilities.invokeAndWait(() -> ProjectContext.setInstance(null));
    }

    private static void run(File dir, String... command) throws Exception {
        // Error output is merged so a failing command's message shows in the assertion. All output
        // is read before waitFor so a full pipe can't stall the process.
        Process process = new ProcessBuilder(command).directory(dir).redirectErrorStream(true).start();
        String out = new String(process.getInputStream().readAllBytes());
        assertEquals(0, process.waitFor(), out);
    }

    /** A repository whose folder demo holds demo.vpp, a project with the class Customer. */
    private static String repository(File tmp) throws Exception {
        // Needs the svnadmin and svn command-line tools on the path.
        run(tmp, "svnadmin", "create", "repo");
        File source = new File(tmp, "import");
        source.mkdirs();
        OpenProject project = OpenProject.create(new File(source, "demo.vpp"));
        project.getSession().createElement("Class", "Customer", true);
        project.save();
        project.close();
        // toURI of the existing repo folder ends in "/", so + "demo" gives .../repo/demo. The
        // slashes after file: are forced to three.
        String url = new File(tmp, "repo").toURI().toString().replaceFirst("^file:/+", "file:///") + "demo";
        // The import is revision 1.
        run(tmp, "svn", "import", "-q", "-m", "demo", source.getPath(), url);
        return url;
    }

    @Test
    void checksOutUpdatesAndRefusesAMissingUrl(@TempDir File tmp) throws Exception {
        String url = repository(tmp);
        File work = new File(tmp, "work");
        // Holds the array that a later event-thread checkout fills; it is read after onEdt
        // returns.
        CheckoutResult[][] held = new CheckoutResult[1][];
        onEdt(() -> {
            new MainWindow();
            AppContext context = AppContext.getContext();
            ProjectItem item = new ProjectItem(new ProjectSource(url, work.getPath(), "demo.vpp"));
            // Checkout into an empty folder succeeds and opens a teamwork project. Repeating it
            // into the same working copy succeeds too.
            CheckoutResult result = new ProjectCheckout(context).checkout(item, work.getPath(), -1);
            assertTrue(result.isSuccess());
            assertTrue(new File(work, ".svn").isDirectory());
            assertEquals("Customer", result.getProject().getSession().toElementArray()[0].getName());
            assertTrue(ProjectContext.getInstance().isTeamworkProject());
            assertTrue(new ProjectCheckout(context).checkout(item, work.getPath(), -1).isSuccess());
            // A revision the repository doesn't have: svn's error, and the project is open again.
            assertTrue(new ProjectCheckout(context).checkout(item, work.getPath(), 99).getMessage().contains("E160006"));
            assertNotNull(context.getProjectFile());
            // A project name the repository lacks: svn's error naming the file, the project open again;
            // into a new folder, the file is named as missing from it.
            ProjectItem lacking = new ProjectItem(new ProjectSource(url, work.getPath(), "demo2.vpp"));
            assertTrue(new ProjectCheckout(context).checkout(lacking, work.getPath(), 1).getMessage().contains("demo2.vpp"));
            assertEquals(new File(work, "demo.vpp").getAbsoluteFile(), context.getProjectFile().getAbsoluteFile());
            String fresh = new File(tmp, "fresh").getPath();
            assertTrue(new ProjectCheckout(context).checkout(lacking, fresh, 1).getMessage().startsWith("The project file is not"));

            ProjectItem elsewhere = new ProjectItem(new ProjectSource(url + "/sub", work.getPath(), "demo.vpp"));
            CheckoutResult[] declined = new CheckoutResult[1];
            // This checkout asks a question, so it is queued after this task rather than run
            // inline, where its dialog would block onEdt. The loop below answers No.
            SwingUtilities.invokeLater(() -> declined[0] = new ProjectCheckout(context).checkout(elsewhere, work.getPath(), 1));
            held[0] = declined;

            ProjectItem missing = new ProjectItem(new ProjectSource(url + "x", work.getPath(), "demo.vpp"));
            // The message names the URL with the project file appended.
            assertEquals("URL does not exist. " + url + "x/demo.vpp",
                    new ProjectCheckout(context).checkout(missing, work.getPath(), -1).getMessage());
        });
        // Checking another URL out into the working copy asks first; No leaves it as it was.
        for (int i = 0; i < 200 && held[0][0] == null; i++) {
            // Up to 200 rounds of 25 ms, about 5 seconds, until the queued checkout returns.
            Thread.sleep(25);
            for (Window window : Window.getWindows()) {
                if (window instanceof JDialog && window.isShowing()) {
                    SwingUtilities.invokeAndWait(() -> button(window, "No").doClick());
                }
            }
        }
        // Declining gives no success and no message, and the working copy stays.
        assertFalse(held[0][0].isSuccess());
        assertNull(held[0][0].getMessage());
        assertTrue(new File(work, ".svn").isDirectory());
    }

    /**
     * Depth-first search for a button with exactly this text; null if there is none.
     */
    private static JButton button(Container container, String text) {
        for (Component c : container.getComponents()) {
            if (c instanceof JButton && text.equals(((JButton) c).getText())) {
                return (JButton) c;
            }
            JButton inside = c instanceof Container ? button((Container) c, text) : null;
            if (inside != null) {
                return inside;
            }
        }
        return null;
    }

    @Test
    void statusNewerVersionAndResolve(@TempDir File tmp) throws Exception {
        String url = repository(tmp);
        File work = new File(tmp, "work");
        File other = new File(tmp, "other");
        onEdt(() -> {
            new MainWindow();
            AppContext context = AppContext.getContext();
            ProjectItem project = new ProjectItem(new ProjectSource(url, work.getPath(), "demo.vpp"));
            // Before any checkout there is nothing to check.
            assertEquals("Project does not check out yet.", new ProjectStatusChecker(context).checkStatus(project).getMessage());
            new ProjectCheckout(context).checkout(project, work.getPath(), -1);
            ProjectItem opened = context.getTeamworkProject();
            assertTrue(new ProjectStatusChecker(context).checkStatus(opened).isSuccess());
            assertFalse(new VersionChecker(context).checkVersion(opened).isUpdateAvailable());

            // Another working copy commits a change: revision 2.
            context.getSvnClient().checkoutHead(url, other.getPath());
            // The other working copy's commit makes revision 2. commit returning null means
            // success.
            Files.writeString(new File(other, "notes.txt").toPath(), "n");
            run(other, "svn", "add", "-q", "notes.txt");
            assertNull(context.getSvnClient().commit(other.getPath(), "notes"));
            VersionResult version = new VersionChecker(context).checkVersion(opened);
            assertTrue(version.isUpdateAvailable());
            assertEquals(2, version.getServerVersion());

            // An added but uncommitted file is named in the status message.
            Files.writeString(new File(work, "local.txt").toPath(), "l");
            run(work, "svn", "add", "-q", "local.txt");
            assertTrue(new ProjectStatusChecker(context).checkStatus(opened).getMessage().contains("local.txt"));

            // Resolving with Open at revision 2 brings the other's notes.txt into the working
            // copy.
            ResolveResult resolved = new ProjectResolver(context).resolve(opened,
                    new ConflictResolution("Open", work.getPath(), url, 2));
            assertTrue(resolved.isResolved());
            assertTrue(new File(work, "notes.txt").exists());
            assertEquals(new File(work, "demo").getPath(), resolved.getNewProject().getPath());
            // Revision 9 doesn't exist, so resolving fails with a message.
            assertTrue(new ProjectResolver(context).resolve(opened, new ConflictResolution("Do nothing", work.getPath(), url, 9))
                    .getError().length() > 0);
        });
    }

    @Test
    void updatesTheOpenProjectAndShowsTheOtherWorkingCopysChange(@TempDir File tmp) throws Exception {
        String url = repository(tmp);
        File work = new File(tmp, "work");
        File other = new File(tmp, "other");
        MainWindow[] window = new MainWindow[1];
        onEdt(() -> {
            window[0] = LicenceTestSupport.evaluatingWindow();
            ProjectItem item = new ProjectItem(new ProjectSource(url, work.getPath(), "demo.vpp"));
            new ProjectCheckout(AppContext.getContext()).checkout(item, work.getPath(), -1);
            AppContext.getContext().getSvnClient().checkoutHead(url, other.getPath());
            OpenProject changed = OpenProject.open(new File(other, "demo.vpp"), false);
            changed.getSession().createElement("Class", "Order", true);
            changed.save();
            changed.close();
            assertNull(AppContext.getContext().getSvnClient().commit(other.getPath(), "order"));

            // Checking out into the open project's working copy again updates it.
            assertTrue(new ProjectCheckout(AppContext.getContext()).checkout(item, work.getPath(), -1).isSuccess());
            ModelTreeController controller = window[0].getTreeController();
            // The update brought the other's Order into the open project's tree.
            assertEquals("[Customer, Order]", ModelTreeTest.labels(controller.getTree().getModel(),
                    controller.getTree().getModel().getRoot()).toString());
        });
        // Closed unchanged (the file is rewritten), the other commits again: an update with no
        // project open takes it without a conflict.
        SwingUtilities.invokeLater(() -> window[0].getFileMenu().getItem(3).doClick());
        // The click is queued; this empty task returns only after the click has run.
        SwingUtilities.invokeAndWait(() -> { });
        onEdt(() -> {
            assertNull(AppContext.getContext().getProjectFile());
            // Brings the other working copy to the head before its next change.
            run(other, "svn", "update", "-q");
            OpenProject changed = OpenProject.open(new File(other, "demo.vpp"), false);
            changed.getSession().createElement("Class", "Invoice", true);
            changed.save();
            changed.close();
            assertNull(AppContext.getContext().getSvnClient().commit(other.getPath(), "invoice"));
            ProjectItem item = new ProjectItem(new ProjectSource(url, work.getPath(), "demo.vpp"));
            assertTrue(new ProjectCheckout(AppContext.getContext()).checkout(item, work.getPath(), -1).isSuccess());
            ModelTreeController controller = window[0].getTreeController();
            // Revisions so far: 1 is the import, 2 is Order, 3 is Invoice.
            assertEquals("[Customer, Invoice, Order]", ModelTreeTest.labels(controller.getTree().getModel(),
                    controller.getTree().getModel().getRoot()).toString());
            assertTrue(new ProjectStatusChecker(AppContext.getContext()).checkStatus(
                    AppContext.getContext().getTeamworkProject()).isSuccess());
            // Added to the open project and left uncommitted.
            ProjectContext.getInstance().getSession().createElement("Class", "Payment", true);
        });
        // A real local change stays through Close Project and an update with no project open.
        SwingUtilities.invokeLater(() -> window[0].getFileMenu().getItem(3).doClick());
        SwingUtilities.invokeAndWait(() -> { });
        onEdt(() -> assertTrue(new ProjectCheckout(AppContext.getContext()).checkout(
                new ProjectItem(new ProjectSource(url, work.getPath(), "demo.vpp")), work.getPath(), -1).isSuccess()));
        OpenProject saved = OpenProject.open(new File(work, "demo.vpp"), true);
        // Customer, Order, Invoice and Payment: closing wrote the local change to the file.
        assertEquals(4, saved.getSession().toElementArray().length);
        saved.close();
        // The other's commit meets that change: svn's conflict stays through a second update, and
        // Commit... is refused until it is resolved.
        run(other, "svn", "update", "-q");
        // Shipment becomes revision 4 and meets the local Payment in the same file.
        OpenProject changed = OpenProject.open(new File(other, "demo.vpp"), false);
        changed.getSession().createElement("Class", "Shipment", true);
        changed.save();
        changed.close();
        run(other, "svn", "commit", "-q", "-m", "shipment");
        SvnClient svn = AppContext.getContext().getSvnClient();
        // Both updates leave the file marked C, conflicted, in svn's status.
        for (int i = 0; i < 2; i++) {
            onEdt(() -> new ProjectCheckout(AppContext.getContext()).checkout(
                    new ProjectItem(new ProjectSource(url, work.getPath(), "demo.vpp")), work.getPath(), -1));
            assertTrue(svn.getStatusMessage(new File(work, "demo.vpp").getPath()).startsWith("C"));
        }
        // A non-null answer means the commit was refused.
        assertNotNull(svn.commit(work.getPath(), "payment"));
        // A further commit of the other's: the update skips the conflicted file, and svn refuses to
        // merge into the mixed revisions. Resolve... still resolves the conflict, so the next update
        // brings the file with a new conflict; Resolve... then keeps the working file and Commit... goes.
        changed = OpenProject.open(new File(other, "demo.vpp"), false);
        // Crate becomes revision 5, the revision the resolution below names.
        changed.getSession().createElement("Class", "Crate", true);
        changed.save();
        changed.close();
        run(other, "svn", "commit", "-q", "-m", "crate");
        ProjectItem item = new ProjectItem(new ProjectSource(url, work.getPath(), "demo.vpp"));
        ConflictResolution resolution = new ConflictResolution("Do nothing", work.getPath(), url, 5);
        onEdt(() -> {
            // Resolve... closes the project before svn works on its folder.
            new ProjectCheckout(AppContext.getContext()).checkout(item, work.getPath(), -1);
            // true: the checkout opened the project in this folder, and it is closed before svn
            // touches the folder.
            assertTrue(AppContext.getContext().closeProjectIn(new File(work, "demo.vpp")));
            assertTrue(new ProjectResolver(AppContext.getContext()).resolve(item, resolution).getError().contains("E195020"));
            new ProjectCheckout(AppContext.getContext()).checkout(item, work.getPath(), -1);
            // The next update brings the file in conflict again.
            assertTrue(svn.getStatusMessage(new File(work, "demo.vpp").getPath()).startsWith("C"));
            assertTrue(AppContext.getContext().closeProjectIn(new File(work, "demo.vpp")));
            assertTrue(new ProjectResolver(AppContext.getContext()).resolve(item, resolution).isResolved());
        });
        // Keeping the working file leaves no conflict copy of revision 5 behind.
        assertFalse(new File(work, "demo.vpp.r5").exists());
        // The commit now goes through.
        assertNull(svn.commit(work.getPath(), "payment"));
        saved = OpenProject.open(new File(work, "demo.vpp"), true);
        // Still four classes: the working file was kept, with Payment and without Shipment or
        // Crate.
        assertEquals(4, saved.getSession().toElementArray().length);
        saved.close();
    }

    /** Clicks the item later and answers the dialogs it opens: types into a text field, then OK. */
    private static String clickAndAnswer(ElementMenu menu, String item, String typed) throws Exception {
        // Queued so the dialogs the item opens don't block this thread.
        SwingUtilities.invokeLater(() -> ModelTreeTest.item(menu, item).doClick());
        StringBuilder shown = new StringBuilder();
        // Polls for about 10 seconds, until the typed answer is used and some dialog's content has
        // been recorded.
        for (int i = 0; i < 400 && (typed != null || shown.length() == 0); i++) {
            Thread.sleep(25);
            for (Window window : Window.getWindows()) {
                if (window instanceof JDialog && window.isShowing()) {
                    // The answer goes into the first dialog only. The copy is needed because typed
                    // is reassigned.
                    String answer = typed;
                    typed = null;
                    SwingUtilities.invokeAndWait(() -> {
                        JTextField field = find((Container) window, JTextField.class);
                        JTextArea area = find((Container) window, JTextArea.class);
                        if (field != null && answer != null) {
                            field.setText(answer);
                        } else {
                            // Later dialogs are recorded as a text area's text, or as "shown" if
                            // there is none.
                            shown.append(area != null ? area.getText() : "shown");
                        }
                        // Every dialog is closed with OK.
                        button(window, "OK").doClick();
                    });
                }
            }
        }
        return shown.toString();
    }

    /**
     * Returns the first component of the type, depth first, or null if none.
     */
    private static <T> T find(Container container, Class<T> type) {
        for (Component c : container.getComponents()) {
            if (type.isInstance(c)) {
                return type.cast(c);
            }
            T inside = c instanceof Container ? find((Container) c, type) : null;
            if (inside != null) {
                return inside;
            }
        }
        return null;
    }

    @Test
    void commitsAndShowsTheHistoryFromTheElementMenu(@TempDir File tmp) throws Exception {
        String url = repository(tmp);
        File work = new File(tmp, "work");
        ElementMenu[] menu = new ElementMenu[1];
        onEdt(() -> {
            MainWindow window = LicenceTestSupport.evaluatingWindow();
            new ProjectCheckout(AppContext.getContext()).checkout(
                    new ProjectItem(new ProjectSource(url, work.getPath(), "demo.vpp")), work.getPath(), -1);
            ModelTreeController controller = window.getTreeController();
            assertEquals("[Customer]", ModelTreeTest.labels(controller.getTree().getModel(),
                    controller.getTree().getModel().getRoot()).toString());
            ModelElement customer = ProjectContext.getInstance().getSession().toElementArray()[0];
            // A context menu for Customer, with the tree as its invoker.
            menu[0] = new ElementMenu();
            menu[0].setInvoker(controller.getTree());
            menu[0].init(customer, controller);
        });
        // The commit message goes into the first dialog, and the commit makes revision 2.
        clickAndAnswer(menu[0], "Commit...", "first change");
        assertEquals(2, AppContext.getContext().getSvnClient().getHeadRevision(url));
        // The committed working copy is at the head, so no update is offered.
        onEdt(() -> assertFalse(new VersionChecker(AppContext.getContext()).checkVersion(
                AppContext.getContext().getTeamworkProject()).isUpdateAvailable()));
        // The history shown includes the commit's message.
        assertTrue(clickAndAnswer(menu[0], "Revision History...", null).contains("first change"));
    }
}
