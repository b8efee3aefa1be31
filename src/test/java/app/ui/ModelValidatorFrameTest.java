package app.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The model validator on project files the modeller writes: open and browse, project info, go to
 * and find, checks, clean, compare and teamwork, through the frame and ProjectManager2 as its
 * menus join them.
 */
class ModelValidatorFrameTest {

    interface Step {
        void run() throws Exception;
    }

    @TempDir
    File dir;

    private String userDir;
    private ModelValidatorFrame frame;
    private String classA;
    private String classB;
    private String shapeB;

    /**
     * Runs the step on the event thread and waits for it. A checked exception from the step is
     * rethrown here. An assertion error comes out of invokeAndWait wrapped in
     * InvocationTargetException, so the test still fails. Must not be called from the event thread
     * itself.
     */
    private static void onEdt(Step step) throws Exception {
        // A one-element array, because the lambda can only capture effectively final locals.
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

    @BeforeEach
    void newFrame() throws Exception {
        userDir = System.getProperty("app.user.dir");
        // Points the validator's user directory at the temp folder, so validator.conf is written
        // there and opensAFileAndShowsItsTrees can read it back.
        System.setProperty("app.user.dir", dir.getPath());
        onEdt(() -> frame = new ModelValidatorFrame());
    }

    @AfterEach
    void closeFrame() throws Exception {
        onEdt(() -> {
            frame.projectManager.close();
            frame.saveRecentFiles();
            frame.recentFiles = null;
            // Every window, dialogs included, is disposed so that a dialog left by this test
            // cannot be picked up by dialog() in the next one.
            for (Window window : Window.getWindows()) {
                window.dispose();
            }
        });
        // Restores the property as it was, clearing it when it was unset.
        if (userDir == null) {
            System.clearProperty("app.user.dir");
        } else {
            System.setProperty("app.user.dir", userDir);
        }
    }

    /** A project as the modeller saves it: package Shop with classes A and B, A -> B, a diagram showing them. */
    private File project(String name) throws Exception {
        File file = new File(dir, name);
        OpenProject project = OpenProject.create(file);
        ModelSession session = project.getSession();
        ModelElement shop = session.createElement("Package", "Shop", true);
        ModelElement a = shop.createChild("Class");
        a.setName("A");
        ModelElement b = shop.createChild("Class");
        b.setName("B");
        Relation generalization = (Relation) session.createElement("Generalization");
        generalization.setFromModelElement(a);
        generalization.setToModelElement(b);
        ContentNode diagram = session.createDiagram("ClassDiagram");
        diagram.setName("Overview");
        shop.addSubDiagram(diagram);
        Connector link = (Connector) diagram.createShape("Generalization");
        link.setModelElement(generalization);
        link.setSource(diagram.createShape("Class"));
        link.getSource().setModelElement(a);
        link.setTarget(diagram.createShape("Class"));
        link.getTarget().setModelElement(b);
        shapeB = link.getTarget().getId();
        project.save();
        project.close();
        // classA holds the element's address, of the form "Class:<id>", while classB and shapeB
        // hold plain ids.
        classA = a.getAddress();
        classB = b.getId();
        return file;
    }

    /** Runs a statement on the file as a hand would. */
    private static void write(File file, String sql, String... args) throws Exception {
        ProjectDatabase db = ProjectDatabase.open(file, false, false);
        try (java.sql.PreparedStatement pstm = db.getConnection().prepareStatement(sql)) {
            // Parameters are bound as strings in order, and JDBC indexes start at 1.
            for (int i = 0; i < args.length; i++) {
                pstm.setString(i + 1, args[i]);
            }
            pstm.executeUpdate();
        } finally {
            // Closed even when the statement fails.
            db.close();
        }
    }

    private static List<String> nodes(JTree tree) {
        List<String> names = new ArrayList<>();
        // Preorder, so a parent is listed before its children, and opensAFileAndShowsItsTrees
        // relies on that order. The root node is included.
        Enumeration e = ((DefaultMutableTreeNode) tree.getModel().getRoot()).preorderEnumeration();
        while (e.hasMoreElements()) {
            names.add(e.nextElement().toString());
        }
        return names;
    }

    private String result(String label) {
        JTabbedPane tabs = frame.getResultTabs();
        int index = tabs.indexOfTab(label);
        // Fails with the label as the message when no tab has it.
        assertTrue(index >= 0, label);
        // Assumes each result tab is a scroll pane over a text area.
        return ((JTextArea) ((JScrollPane) tabs.getComponentAt(index)).getViewport().getView()).getText();
    }

    /**
     * Searches depth-first in component order and returns the first match, or null if none is
     * found.
     */
    private static <T> T find(Container container, Class<T> type) {
        for (Component c : container.getComponents()) {
            if (type.isInstance(c)) {
                return type.cast(c);
            }
            if (c instanceof Container) {
                T found = find((Container) c, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The dialog a later step shows, once it is up. */
    private static JDialog dialog() throws Exception {
        // Polls every 25 ms for up to 400 rounds, about 10 seconds, before failing. The search
        // runs on the event thread, which the modal dialog's own event loop keeps serviced.
        for (int i = 0; i < 400; i++) {
            JDialog[] found = new JDialog[1];
            SwingUtilities.invokeAndWait(() -> {
                for (Window w : Window.getWindows()) {
                    // When several dialogs are showing, the last one in Window.getWindows() order
                    // is returned.
                    if (w instanceof JDialog && w.isShowing()) {
                        found[0] = (JDialog) w;
                    }
                }
            });
            if (found[0] != null) {
                return found[0];
            }
            Thread.sleep(25);
        }
        throw new AssertionError("no dialog");
    }

    private static void choose(File file) throws Exception {
        JFileChooser chooser = find(dialog(), JFileChooser.class);
        onEdt(() -> {
            chooser.setSelectedFile(file);
            // Approving closes the chooser and lets the waiting step go on with this file.
            chooser.approveSelection();
        });
    }

    /** The message of the option dialog now shown, which is then dismissed. */
    private static String message() throws Exception {
        JOptionPane pane = find(dialog(), JOptionPane.class);
        // Read before the value is set, since setting it closes the option pane.
        String text = String.valueOf(pane.getMessage());
        onEdt(() -> pane.setValue(JOptionPane.OK_OPTION));
        return text;
    }

    @Test
    void opensAFileAndShowsItsTrees() throws Exception {
        File file = project("shop.mproj");
        onEdt(() -> frame.openProjectFile(file));
        onEdt(() -> {
            assertTrue(frame.getTitle().endsWith(file.getAbsolutePath()));
            List<String> model = nodes(frame.getModelTree());
            assertTrue(model.indexOf("Shop : Package") < model.indexOf("A : Class"), model.toString());
            assertTrue(model.contains("B : Class"), model.toString());
            assertTrue(nodes(frame.getDiagramTree()).contains("Overview : ClassDiagram"));
            assertEquals(file, frame.recentFiles[0]);
        });
        File copy = new File(dir, "copy.mproj");
        onEdt(() -> frame.projectManager.saveAs(copy));
        assertTrue(copy.isFile());
        onEdt(() -> frame.saveRecentFiles());
        // The first line is still the original file, so saving a copy does not put the copy at the
        // head of the recent list.
        assertEquals(file.getAbsolutePath(), Files.readAllLines(new File(dir, "validator.conf").toPath()).get(0));
    }

    @Test
    void refusesAMissingFileAndSavingOverItself() throws Exception {
        File missing = new File(dir, "missing.mproj");
        // invokeLater, not onEdt: the error appears in a modal dialog, so waiting for this step
        // would block until message() dismisses it, and message() could then never run.
        SwingUtilities.invokeLater(() -> frame.openProjectFile(missing));
        assertTrue(message().startsWith("File Not Found"));
        File file = project("shop.mproj");
        onEdt(() -> frame.openProjectFile(file));
        // Queued for the same reason: the chooser and then the error dialog are modal and are
        // answered from this thread.
        SwingUtilities.invokeLater(() -> frame.saveProjectAs());
        choose(file);
        assertEquals("Cannot save to same file!", message());
        File text = new File(dir, "notes.mproj");
        Files.writeString(text.toPath(), "no project");
        onEdt(() -> frame.projectManager.open(text, true));
        onEdt(() -> {
            assertNull(frame.projectManager.getProject());
            assertTrue(frame.getTextByKey("[Error] Open").contains("is not a project file"));
        });
    }

    @Test
    void projectInfoShowsTheBuildAndDependencies() throws Exception {
        File file = project("shop.mproj");
        ProjectDatabase db = ProjectDatabase.open(file, false, false);
        ProjectInfo info = db.readProjectInfo();
        info.setDefinition("Shop project\ndependency=Base;base-1\n");
        db.updateProjectInfo(info);
        db.close();
        onEdt(() -> {
            frame.openProjectFile(file);
            frame.showProjectInfo();
            String text = frame.getTextByKey("Project Info");
            assertTrue(text.contains("Build: " + AppInfo.BUILD), text);
            assertTrue(text.contains("--- Dependent Projects ---\nBase (base-1)"), text);
        });
    }

    @Test
    void goesToAnAddressAndFindsByNameAndInText() throws Exception {
        File file = project("shop.mproj");
        // The id is what follows the first colon of the address; for example, "Class:x1" gives
        // "x1".
        String id = classA.substring(classA.indexOf(':') + 1);
        onEdt(() -> {
            frame.openProjectFile(file);
            frame.projectManager.gotoByAddress(classA, 1);
            assertEquals(id, ((ProjectElement) ((DefaultMutableTreeNode) frame.getModelTree().getSelectionPath()
                .getLastPathComponent()).getUserObject()).getKey());
            assertTrue(frame.getTextByKey(id).startsWith("[MODEL_ELEMENT]\n" + id + "\tClass\tA"));
            frame.projectManager.gotoByAddress("Class:unknown", 1);
            assertEquals("No model element has the address Class:unknown.", frame.getTextByKey("Not Found"));
            frame.projectManager.gotoFileById("unknown");
            assertEquals("No element or diagram has the id unknown.", frame.getTextByKey("Not Found"));
            frame.projectManager.findModelByName("B");
            assertTrue(result("Find Model by Name").startsWith("B : Class (" + classB + ")"));

            JTextArea area = frame.getTextAreaByKey(id);
            area.putClientProperty(FindNextAction.TEXT, "[MODEL_");
            FindNextAction.find(frame, area, 0);
            assertEquals(0, area.getSelectionStart());
            int first = area.getSelectionStart();
            new FindNextAction(frame, area).actionPerformed(null);
            // The text must hold "[MODEL_" a second time, past offset 0, for the next search to
            // move on.
            assertTrue(area.getSelectionStart() > first);

            frame.closeCurrentTab();
            assertFalse(frame.hasKey(id));
            assertTrue(frame.hasKey("Not Found"));
            frame.closeAllReportTabs();
            assertFalse(frame.hasKey("Not Found"));
        });
    }

    @Test
    void checksFindADanglingLinkAndDeleteTheRelationship() throws Exception {
        File file = project("shop.mproj");
        // Deleting B leaves the generalization's toModel end and B's shape on Overview pointing at
        // a missing id.
        write(file, "delete from MODEL_ELEMENT where ID = ?", classB);
        onEdt(() -> {
            frame.openProjectFile(file);
            frame.runAllCheckings();
            assertTrue(result("Non-Existing Referencings").contains(": toModel refers to missing " + classB));
            assertEquals("None found.\n", result("No Model Shapes"));
            assertEquals("Class (" + shapeB + ") on Overview: element " + classB + " is missing\n", result("Model View Not Found"));
            frame.runRelationshipDelete();
            assertTrue(result("Relationships Validator (Delete invalid)").endsWith("toModel refers to missing " + classB + "; deleted\n"));
            // A second run finds nothing left, so the delete is not repeated.
            frame.runRelationshipDelete();
            assertEquals("None found.\n", result("Relationships Validator (Delete invalid)"));
            // The deleted relationship's connector goes with it; Clean takes the shape of the missing B.
            frame.projectManager.runModelViewNotFound();
            assertEquals("Class (" + shapeB + ") on Overview: element " + classB + " is missing\n", result("Model View Not Found"));
            frame.projectManager.clean();
            frame.projectManager.runModelViewNotFound();
            assertEquals("None found.\n", result("Model View Not Found"));
        });
    }

    @Test
    void relationshipFixSetsAMissingEndFromTheConnectorsShape() throws Exception {
        File file = project("shop.mproj");
        // Only the link end changes. B and its shape remain, so the fix can take B back from the
        // connector's target shape.
        write(file, "update MODEL_LINK set TARGET_ID = 'gone' where NAME = 'toModel'");
        onEdt(() -> {
            frame.openProjectFile(file);
            frame.runRelationshipFix();
            assertTrue(result("Relationships Validator (Fix invalid by shape)").endsWith(
                "toModel refers to missing gone; set to " + classB + " from its shape\n"));
            frame.runRelationshipFix();
            assertEquals("None found.\n", result("Relationships Validator (Fix invalid by shape)"));
        });
    }

    @Test
    void anAssociationWhoseEndElementIsMissingIsFixedFromItsShapeAndDeletedWithItsEnds() throws Exception {
        File file = new File(dir, "orders.mproj");
        OpenProject project = OpenProject.create(file);
        ModelSession session = project.getSession();
        Association association = (Association) session.createElement("Association");
        association.setFromModelElement(session.createElement("Class", "Order", true));
        association.setToModelElement(session.createElement("Class", "Customer", true));
        ContentNode diagram = session.createDiagram("ClassDiagram");
        Connector link = (Connector) diagram.createShape("Association");
        link.setModelElement(association);
        link.setSource(diagram.createShape("Class"));
        link.getSource().setModelElement(association.getFromModelElement());
        link.setTarget(diagram.createShape("Class"));
        link.getTarget().setModelElement(association.getToModelElement());
        project.save();
        project.close();
        String customer = association.getToModelElement().getId();
        // Only the Customer end is redirected. For an association the end is named "to" rather
        // than "toModel".
        write(file, "update MODEL_LINK set TARGET_ID = 'gone' where TARGET_ID = ?", customer);
        onEdt(() -> {
            frame.openProjectFile(file);
            frame.runRelationshipFix();
            assertTrue(result("Relationships Validator (Fix invalid by shape)").endsWith(
                "to refers to missing gone; set to " + customer + " from its shape\n"));
        });
        // Written while the frame holds the file open, and the next check reads this change.
        write(file, "delete from MODEL_ELEMENT where ID = ?", customer);
        onEdt(() -> {
            frame.runRelationshipDelete();
            assertTrue(result("Relationships Validator (Delete invalid)").endsWith("to refers to missing " + customer + "; deleted\n"));
            // The LIKE prefix also counts element types that begin with Association, so the ends
            // must be gone as well as the association. The second query counts shapes still
            // pointing at the association.
            assertEquals(0, frame.projectManager.query("select ID from MODEL_ELEMENT where MODEL_TYPE like 'Association%'"
                + " union all select ID from DIAGRAM_ELEMENT where MODEL_ELEMENT_ID = ?1", new String[] {association.getId()}).size());
        });
    }

    @Test
    void cleanRemovesRowsOfDeletedElements() throws Exception {
        File file = project("shop.mproj");
        // A property row owned by an id that no element has. The second clean finds nothing more.
        write(file, "insert into MODEL_PROPERTY values ('deleted-1', 'documentation', 'x', 'string', 'gone')");
        onEdt(() -> {
            frame.openProjectFile(file);
            frame.projectManager.clean();
            assertEquals("Removed 1 rows that no element holds.\n", result("Garbage Out"));
            frame.projectManager.clean();
            assertEquals("Removed 0 rows that no element holds.\n", result("Garbage Out"));
            frame.closeAllResultTabs();
            assertEquals(0, frame.getResultTabs().getTabCount());
        });
    }

    @Test
    void comparesWithACopyHavingARenamedClass() throws Exception {
        File file = project("shop.mproj");
        File copy = new File(dir, "renamed.mproj");
        Files.copy(file.toPath(), copy.toPath());
        write(copy, "update MODEL_ELEMENT set NAME = 'Renamed' where NAME = 'A'");
        onEdt(() -> frame.openProjectFile(file));
        SwingUtilities.invokeLater(() -> frame.compareProjects(false));
        choose(copy);
        SwingUtilities.invokeLater(() -> frame.compareProjects(true));
        choose(copy);
        // Waits up to 200 × 25 ms, about five seconds, for the second comparison tab to appear.
        for (int i = 0; i < 200 && !frame.hasKey("compare project 2"); i++) {
            Thread.sleep(25);
        }
        onEdt(() -> {
            String text = frame.getTextByKey("compare project 1");
            assertTrue(text.contains("Only in project 1: Class Shop/A\nOnly in project 2: Class Shop/Renamed\n"), text);
            assertTrue(frame.getTextByKey("compare project 2").contains("Changed: Class Shop/A ("), text);
        });
    }

    @Test
    void teamworkHistoryListsTheRecords() throws Exception {
        File file = project("shop.mproj");
        ProjectDatabase db = ProjectDatabase.open(file, false, false);
        ProjectInfo info = db.readProjectInfo();
        info.setTeamwork(true);
        db.updateProjectInfo(info);
        db.close();
        // Two history rows on B, which History lists in revision order.
        write(file, "insert into MODEL_PROPERTY values (?, 'rev.1', 'history', 'string', 'created')", classB);
        write(file, "insert into MODEL_PROPERTY values (?, 'rev.2', 'history', 'string', 'renamed')", classB);
        onEdt(() -> {
            frame.openProjectFile(file);
            assertTrue(frame.projectManager.getProject().isTeamworkProject());
            frame.runHistory();
            assertEquals("rev.1 (" + classB + "): created\nrev.2 (" + classB + "): renamed\n", frame.getTextByKey("History"));
            frame.runRevision();
            assertTrue(frame.getTextByKey("Revision").contains("Teamwork: yes\n"));
        });
    }

    @Test
    void checkRulesFindTheirCases() throws Exception {
        File file = project("shop.mproj");
        // Loop1 and Loop2 will hold each other. a2 is a second A under Shop that also serves as a
        // diagram id. The operand has no fragment.
        write(file, "insert into MODEL_ELEMENT values ('c1', 'Package', 'Loop1', null), ('c2', 'Package', 'Loop2', null),"
            + " ('a2', 'Class', 'A', null), ('op', 'InteractionOperand', 'guard', null)");
        write(file, "insert into MODEL_RELATION values ('c1', 'c2'), ('c2', 'c1')");
        write(file, "insert into MODEL_RELATION select ID, 'a2' from MODEL_ELEMENT where NAME = 'Shop'");
        write(file, "insert into DIAGRAM values ('a2', 'ClassDiagram', 'Dup', null)");
        write(file, "insert into MODEL_ELEMENT values ('s1', 'Step', 'pay', null), ('t1', 'DTBDecisionTable', 'Rules', null)");
        write(file, "insert into MODEL_COLLECTION values ('c1', 'steps', 0, 's1')");
        write(file, "insert into MODEL_PROPERTY values ('a2', 'tableAddress', 'diagram', 'string', 'DTBDecisionTable:t1')");
        // n1 lies on a diagram that does not exist. g1 lies on Dup with no source end and a target
        // that is not on that diagram.
        write(file, "insert into DIAGRAM_ELEMENT (ID, DIAGRAM_ID, SHAPE_TYPE, TO_ID) values ('n1', 'gone', 'NOTE', null),"
            + " ('g1', 'a2', 'GenericResourceConnector', 'n1')");
        onEdt(() -> {
            frame.openProjectFile(file);
            frame.runAllCheckings();
            assertEquals("c2 holds itself\nc1 holds itself\n", result("Wrongly Composite Model"));
            assertTrue(result("Duplicated Instance").startsWith("A : Class 2 times in "));
            assertEquals("guard : InteractionOperand (op)\n", result("CombinedFragment > Operand"));
            assertEquals("guard : InteractionOperand (op)\n", result("No Used Model"));
            assertEquals("a2: element A and diagram Dup\n", result("Duplicated Id"));
            assertEquals("None found.\n", result("Non-Existing Referencings"));
            assertEquals("NOTE (n1) on gone\n", result("No Model Shapes"));
            assertEquals("NOTE (n1) on gone: the diagram is missing\n"
                + "GenericResourceConnector (g1) on Dup: an end (null -> n1) is not on the diagram\n", result("Diagram Lost Childs"));
            assertEquals("GenericResourceConnector (g1) on Dup\n", result("Generic Resource Shape"));

            // Selects the teamwork menu, at index 5, and expects its first item to be disabled,
            // since this project is not a teamwork project.
            JMenu teamwork = frame.getJMenuBar().getMenu(5);
            teamwork.setSelected(true);
            assertFalse(teamwork.getItem(0).isEnabled());
        });
    }
}
