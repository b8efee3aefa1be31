package app.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The licence check at start (LicenseManager with the main window as host): a fresh installation
 * gets the licence-type chooser, whose evaluation page starts the evaluation of an edition; an
 * evaluation past its days gets the expiry step and leaves the program unlicensed.
 */
class LicenseCheckTest {

    /**
     * Long, so multiples such as 31 * DAY do not overflow int.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    @TempDir
    Path userDir;

    /**
     * These fields are read when the instance is built, before the test changes them, and restore
     * puts them back.
     */
    private final String userDirBefore = System.getProperty("app.user.dir");

    private final int installedEdition = AppInfo.editionCode;

    private final int configEdition = ProductConfig.editionCode;

    private final String installedName = AppInfo.fullName;

    @AfterEach
    void restore() {
        // An evaluation of another edition is undone in the test's own user folder.
        ProductConfig.setEdition(configEdition);
        AppInfo.fullName = installedName;
        AppInfo.editionCode = installedEdition;
        ProductConfig.editionCode = configEdition;
        LicenceTestSupport.useUserDir(userDirBefore);
    }

    @Test
    void freshInstallationChoosesEvaluationOfAnEdition() throws Exception {
        // MouseEvent's class set-up takes the toolkit lock: done here, before any window shows.
        MouseEvent.getMouseModifiersText(0);
        LicenceTestSupport.useUserDir(userDir);
        // An empty edition file and edition codes of -1 make the installation look fresh, so the
        // licence-type chooser is shown.
        Files.createFile(userDir.resolve("product_edition.properties"));
        AppInfo.editionCode = -1;
        ProductConfig.editionCode = -1;
        MainWindow window = new MainWindow();
        // The check does not return until the wizard is closed, so it runs on its own thread.
        Thread check = new Thread(() -> Launcher.checkLicense(window));
        check.start();

        final LicenseWizard wizard = LicenceTestSupport.awaitWizard();
        LicenceTestSupport.onEdt(() -> {
            assertEquals(InstallStep.class, wizard.getCurrent().getClass());
            assertEquals("Please select license type", ((InstallStep) wizard.getCurrent()).getTitle());
            List<LicenseOption> options = LicenceTestSupport.find(wizard.getContentPane(), LicenseOption.class);
            assertEquals(3, options.size());
            // The first option is chosen by a mouse release inside it, which opens the evaluation
            // page.
            release(options.get(0), new Point(180, 51));
            assertTrue(wizard.getCurrent() instanceof EvaluationPage);
        });
        final EvaluationPage page = (EvaluationPage) wizard.getCurrent();
        // This relative path assumes the tests run from the project root.
        try (InputStream in = new FileInputStream("src/main/resources/setup/feature_vpuml.xml")) {
            final FeatureXmlReader reader = new FeatureXmlReader(in);
            LicenceTestSupport.onEdt(() -> {
                page.featureTable.load(reader);
                JTable table = LicenceTestSupport.find(page.featureTable, JTable.class).get(0);
                assertEquals("Enterprise", table.getValueAt(0, 0));
                Rectangle row = table.getCellRect(0, 0, true);
                // Releasing on the Enterprise row starts that edition's evaluation and ends the
                // wizard.
                release(table, new Point(row.x + 5, row.y + 5));
            });
        }
        // Waits at most 10 seconds for the check to finish.
        check.join(10000);

        assertFalse(wizard.isDisplayable());
        assertTrue(wizard.isCompleted());
        assertTrue(AppConfig.editingLicensed);
        assertEquals(14, ProductConfig.editionCode);
        // Starting the evaluation writes its record in the test's user folder.
        assertTrue(Files.exists(userDir.resolve(EvaluationTracker.FILE_NAME)));
        // The window names the edition chosen, with and without a project open.
        LicenceTestSupport.onEdt(() -> {
            assertEquals("Modelworks for UML Enterprise Edition", window.getTitle());
            // The listener of the File menu's first item handles the project-file actions.
            ProjectFileActions files = (ProjectFileActions) window.getFileMenu().getItem(0).getActionListeners()[0];
            try {
                files.newProject(userDir.resolve("shop.mproj").toFile());
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
            assertEquals("Modelworks for UML Enterprise Edition - shop", window.getTitle());
            // The project is discarded so none is left open for other tests.
            files.discardProject();
            window.dispose();
        });
    }

    @Test
    void expiredEvaluationShowsExpiryStepAndStaysUnlicensed() throws Exception {
        LicenceTestSupport.useUserDir(userDir);
        // 31 days back is past the evaluation's days, while 24 days in the start-up helper is
        // still within them.
        Files.write(userDir.resolve(EvaluationTracker.FILE_NAME),
            ("firstUse=" + (System.currentTimeMillis() - 31 * DAY) + "\n").getBytes());
        final LicenseManager manager = new LicenseManager(new MainWindow());
        Thread check = new Thread(() -> manager.checkLicense(null));
        check.start();

        final LicenseWizard wizard = LicenceTestSupport.awaitWizard();
        assertTrue(wizard.getCurrent() instanceof EvaluationExpiredStep);
        // An expired evaluation cannot be started again for the same edition.
        assertFalse(wizard.getModel().startEvaluation(AppInfo.editionCode));
        // Closing the wizard lets the check thread finish.
        LicenceTestSupport.onEdt(() -> wizard.dispose());
        check.join(10000);

        assertSame(LicenseState.EvaluationExpired, manager.state);
        assertFalse(manager.isLicensed());
        assertFalse(AppConfig.editingLicensed);
    }

    @Test
    void withoutALicenceTheMainWindowOffersNoEditing() throws Exception {
        LicenceTestSupport.useUserDir(userDir);
        Files.write(userDir.resolve(EvaluationTracker.FILE_NAME),
            ("firstUse=" + (System.currentTimeMillis() - 31 * DAY) + "\n").getBytes());
        MainWindow window = new MainWindow();
        Thread check = new Thread(() -> Launcher.checkLicense(window));
        check.start();
        final LicenseWizard wizard = LicenceTestSupport.awaitWizard();
        LicenceTestSupport.onEdt(() -> wizard.dispose());
        check.join(10000);

        final ContentNode[] diagram = new ContentNode[1];
        LicenceTestSupport.onEdt(() -> {
            ProjectFileActions files = (ProjectFileActions) window.getFileMenu().getItem(0).getActionListeners()[0];
            try {
                files.newProject(userDir.resolve("shop.mproj").toFile());
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
            // Created straight in the session, outside the editing checks; the tree is reloaded to
            // show it.
            ModelElement shop = ProjectContext.getInstance().getSession().createElement("Package", "Shop", true);
            ModelTreeController controller = window.getTreeController();
            controller.reload();
            controller.select(shop);
            ElementMenu menu = new ElementMenu();
            menu.setInvoker(controller.getTree());
            menu.init(shop, controller);
            // None of the editing items may appear in the element menu.
            for (java.awt.Component item : menu.getComponents())
                if (item instanceof javax.swing.JMenuItem)
                    assertFalse(List.of("Add", "Rename", "Delete", "Lock...").contains(((javax.swing.JMenuItem) item).getText()));
            assertFalse(controller.getTree().isEditable());
            assertFalse(controller.isEditable(shop, "Package"));
            // refresh works out again which Tools items are enabled.
            MainWindow.refresh(window.getToolsMenu());
            List<String> disabled = new java.util.ArrayList<>();
            for (java.awt.Component item : window.getToolsMenu().getMenuComponents())
                if (item instanceof javax.swing.JMenuItem && !item.isEnabled())
                    disabled.add(((javax.swing.JMenuItem) item).getText());
            assertTrue(disabled.containsAll(List.of("Use Case Scheduling...", "Instant Reverse...")), disabled.toString());
            diagram[0] = ProjectContext.getInstance().getSession().createDiagram("UseCaseDiagram");
            diagram[0].setName("Checkout");
            controller.getDiagramManager().showDiagram(diagram[0]);
            window.getDiagramMenu().setSelected(true);
            for (javax.swing.JMenuItem item : LicenceTestSupport.find(window.getDiagramMenu().getPopupMenu(), javax.swing.JMenuItem.class))
                if ("Properties...".equals(item.getText()))
                    SwingUtilities.invokeLater(item::doClick);
        });
        // Diagram > Properties... opens to show the diagram, but its OK changes nothing.
        PropertiesPanelBase panel = null;
        // Polls up to 10 seconds (400 × 25 ms) for a showing window that holds a properties panel.
        for (int i = 0; i < 400 && panel == null; i++, Thread.sleep(25))
            for (Window shown : Window.getWindows())
                if (shown.isShowing() && !LicenceTestSupport.find(shown, PropertiesPanelBase.class).isEmpty())
                    panel = LicenceTestSupport.find(shown, PropertiesPanelBase.class).get(0);
        final Window dialog = SwingUtilities.getWindowAncestor(panel);
        LicenceTestSupport.onEdt(() -> {
            LicenceTestSupport.find(dialog, JTextField.class).get(0).setText("Renamed without licence");
            for (JButton button : LicenceTestSupport.find(dialog, JButton.class))
                if ("OK".equals(button.getText()))
                    button.doClick();
            // Without a licence, OK leaves the diagram's name unchanged.
            assertEquals("Checkout", diagram[0].getName());
            dialog.dispose();
            ((ProjectFileActions) window.getFileMenu().getItem(0).getActionListeners()[0]).discardProject();
            window.dispose();
        });
    }

    @Test
    void settingTheClockBackGivesNoDaysBack() throws Exception {
        LicenceTestSupport.useUserDir(userDir);
        long now = System.currentTimeMillis();
        Files.write(userDir.resolve(EvaluationTracker.FILE_NAME),
            ("firstUse=" + (now - 20 * DAY) + "\nlastSeen=" + (now + 11 * DAY) + "\n").getBytes());
        EvaluationTracker tracker = new EvaluationTracker();
        assertEquals(31, tracker.getDaysUsed());
        // 31 days leave no evaluation time.
        assertFalse(tracker.isAvailable());
    }

    private static void release(java.awt.Component target, Point at) {
        // A plain release of button 1: one click, not a popup trigger.
        target.dispatchEvent(new MouseEvent(target, MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(), 0,
            at.x, at.y, 1, false, MouseEvent.BUTTON1));
    }
}
