package app.ui;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import javax.swing.JMenu;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The project items of the main window's File menu, on files in a temporary folder.
 */
class ProjectFileActionsTest {

    /**
     * A Runnable that may throw checked exceptions, so test bodies can call methods that declare
     * them.
     */
    interface Step {
        void run() throws Exception;
    }

    /**
     * Checked exceptions are carried out of the event thread and rethrown as they are; errors such
     * as failed assertions still come out of invokeAndWait wrapped in InvocationTargetException.
     */
    private static void onEdt(Step step) throws Exception {
        Exception[] failure = new Exception[1];
        SwingUtilities.invokeAndWait(() -> {
            try {
                step.run();
            }
            catch (Exception e) {
                failure[0] = e;
            }
        });
        if (failure[0] != null) {
            throw failure[0];
        }
    }

    /** The actions behind File > New Project of a new main window. */
    private static ProjectFileActions actions(MainWindow window) {
        // The item is found by its action command, not position; getItem gives null for
        // separators, hence the null check.
        JMenu file = window.getFileMenu();
        for (int i = 0; i < file.getItemCount(); i++) {
            if (file.getItem(i) != null && "New Project".equals(file.getItem(i).getActionCommand())) {
                return (ProjectFileActions) file.getItem(i).getActionListeners()[0];
            }
        }
        throw new AssertionError("no New Project item");
    }

    @Test
    void createsClosesAndReopensAProject(@TempDir File dir) throws Exception {
        File file = new File(dir, "shop.mproj");
        ProjectFileActions[] held = new ProjectFileActions[1];
        onEdt(() -> {
            MainWindow window = new MainWindow();
            window.setVisible(true);
            // held keeps the actions past this task so the second onEdt can check the project was
            // closed.
            ProjectFileActions actions = held[0] = actions(window);
            actions.newProject(file);
            // The title ends with the file name without ".mproj".
            assertTrue(window.getTitle().endsWith(" - shop"));
            ModelSession session = ProjectContext.getInstance().getSession();
            ModelElement sales = session.createElement("Package", "Sales", true);
            ModelElement order = sales.createChild("Class");
            order.setName("Order");
            ModelElement invoice = sales.createChild("Class");
            Relation generalization = (Relation) session.createElement("Generalization");
            generalization.setFromModelElement(invoice);
            generalization.setToModelElement(order);
            ContentNode diagram = session.createDiagram("ClassDiagram");
            sales.addSubDiagram(diagram);
            EditorView editor = new EditorView();
            editor.showDiagram(diagram);
            editor.createView(sales);
            Document2 orderShape = editor.createView(order);
            Document2 invoiceShape = editor.createView(invoice);
            Connector link = (Connector) diagram.createShape("Generalization");
            link.setModelElement(generalization);
            link.setSource(invoiceShape);
            link.setTarget(orderShape);
            link.addPoint(new java.awt.Point(200, 90));
            Document2[] shapes = diagram.getDocuments();
            // Six from four calls: showing a class under its shown package adds a Containment
            // connector, as back[2] shows.
            assertEquals(6, shapes.length);

            actions.closeProject();
            assertNull(actions.getProject());
            // Closing empties the shared session, not only the actions' reference.
            assertEquals(0, ProjectContext.getInstance().getSession().getAllElements().length);

            actions.openProject(file, false);
            ModelElement[] top = ProjectContext.getInstance().getSession().toElementArray();
            // Sales and the Generalization, both made at session level; the classes are Sales's
            // children.
            assertEquals(2, top.length);
            assertEquals("Sales", top[0].getName());
            assertEquals("Order", top[0].getChildAt(0).getName());
            assertEquals(1, top[0].getChildAt(0).toRelationshipCount());
            // The diagram shows the same shapes, and its connectors join the same ends.
            Document2[] back = top[0].toSubDiagramArray()[0].getDocuments();
            assertEquals(shapes.length, back.length);
            for (int i = 0; i < shapes.length; i++) {
                // Id, type, layout and caption are joined so one assertion reports all four on a
                // mismatch.
                assertEquals(shapes[i].getId() + shapes[i].getShapeType() + shapes[i].getLayout() + shapes[i].getCaption(),
                    back[i].getId() + back[i].getShapeType() + back[i].getLayout() + back[i].getCaption());
                // Identity against the reopened repository: a shape must point at the loaded
                // element, not a copy of it.
                assertSame(shapes[i].getModelElement() == null ? null : top[0].getModelRepository()
                    .getElementById(shapes[i].getModelElement().getId()), back[i].getModelElement());
            }
            Connector containment = (Connector) back[2];
            assertEquals("Containment", containment.getShapeType());
            assertSame(back[0], containment.getSource());
            assertSame(back[1], containment.getTarget());
            Connector link2 = (Connector) back[5];
            assertSame(back[3], link2.getSource());
            assertSame(back[1], link2.getTarget());
            assertArrayEquals(new java.awt.Point[] {new java.awt.Point(200, 90)}, link2.getPoints());
            // The last File menu item is clicked; the second onEdt shows it closed the project.
            window.getFileMenu().getItem(window.getFileMenu().getItemCount() - 1).doClick();
        });
        onEdt(() -> assertNull(held[0].getProject()));
    }

    @Test
    void saveAsWritesACopyAndKeepsTheProjectOnItsFile(@TempDir File dir) throws Exception {
        File file = new File(dir, "a.mproj");
        File copy = new File(dir, "b.mproj");
        onEdt(() -> {
            MainWindow window = new MainWindow();
            ProjectFileActions actions = actions(window);
            actions.newProject(file).getSession().createElement("Actor", "Clerk", true);
            actions.saveProjectAs(copy);
            // Save As writes the copy but the project stays on its own file, so "Later" never
            // reaches the copy.
            assertEquals(file, actions.getProject().getFile());
            actions.getProject().getSession().createElement("Actor", "Later", true);
            actions.closeProject();

            OpenProject opened = actions.openProject(copy, true);
            assertEquals(1, opened.getSession().getAllElements().length);
            assertEquals("Clerk", opened.getSession().getAllElements()[0].getName());
            window.dispose();
        });
    }

    @Test
    void elementsOfTheSessionComeBack(@TempDir File dir) throws Exception {
        File file = new File(dir, "m.mproj");
        OpenProject project = OpenProject.create(file);
        ModelSession session = project.getSession();
        ModelElement pkg = session.createElement("Package", "Model", true);
        ModelElement order = pkg.createChild("Class");
        order.setName("Order");
        order.setNickname("Bestellung");
        // Left unnamed on purpose; it still must come back, in order, after Order.
        ModelElement line = pkg.createChild("Class");
        order.setModelPropertyAsString("documentation", "An order");
        order.setModelPropertyAsInt("rank", 3);
        order.setModelPropertyAsBoolean("abstract", true);
        // A property that refers to an element must come back as the same loaded instance.
        line.setModelPropertyAsMetaModelElement("owner", order);
        ContentNode diagram = session.createDiagram("ClassDiagram");
        diagram.setName("Overview");
        pkg.addSubDiagram(diagram);
        diagram.setViewpointName("Layered Viewpoint");
        diagram.setPlainDocumentation("Steps of checkout");
        // A decision-table diagram must come back as a DiagramNode.
        session.createDiagram("DTBDecisionTableEditorDiagram");
        project.save();
        project.close();

        ModelSession back = OpenProject.open(file, false).getSession();
        assertEquals(3, back.getAllElements().length);
        ModelElement order2 = back.getElementById(order.getId());
        assertEquals("Bestellung", order2.getNickname());
        assertEquals("An order", order2.getModelPropertyAsString("documentation"));
        // The property keeps its type on reload, not only its value as text.
        assertTrue(order2.getModelPropertyByName("rank") instanceof IntegerProperty);
        assertEquals(3, order2.getModelPropertyAsInt("rank"));
        assertTrue(order2.getModelPropertyAsBoolean("abstract"));
        ModelElement pkg2 = back.getElementById(pkg.getId());
        assertArrayEquals(new ModelElement[] {order2, back.getElementById(line.getId())}, pkg2.toChildrenArray());
        assertSame(order2, back.getElementById(line.getId()).getModelPropertyAsMetaModelElement("owner"));
        assertEquals("Overview", pkg2.toSubDiagramArray()[0].getName());
        assertEquals(diagram.getId(), back.getContentNodes()[0].getId());
        assertEquals("Layered Viewpoint", pkg2.toSubDiagramArray()[0].getViewpointName());
        assertEquals("Steps of checkout", pkg2.toSubDiagramArray()[0].getPlainDocumentation());
        assertTrue(back.getContentNodes()[1] instanceof DiagramNode);
    }

    @Test
    void exportTextWritesTheProjectAsText(@TempDir File dir) throws Exception {
        OpenProject project = OpenProject.create(new File(dir, "t.mproj"));
        // Non-ASCII text checks that the export keeps characters such as umlauts intact.
        ModelElement e = project.getSession().createElement("Class", "Bestellübersicht", true);
        e.setModelPropertyAsString("documentation", "Größe");
        project.save();
        String text = project.getDatabase().exportText();
        project.close();
        // A section heading in brackets, then tab-separated columns; the empty fourth column is
        // written as nothing.
        assertTrue(text.contains("[MODEL_ELEMENT]\n" + e.getId() + "\tClass\tBestellübersicht\t\n"), text);
        assertTrue(text.contains(e.getId() + "\tdocumentation\tapp.ui.DocumentationProperty\tstring\tGröße\n"), text);
        assertTrue(text.indexOf("[MODEL_RELATION]") < text.indexOf("[DIAGRAM]"), text);
    }

    @Test
    void aReadOnlyProjectRefusesWrites(@TempDir File dir) throws Exception {
        File file = new File(dir, "r.mproj");
        OpenProject project = OpenProject.create(file);
        project.getSession().createElement("Class", "Kept", true);
        project.save();
        project.close();
        // The bytes are kept so the end of the test can prove the file unchanged byte for byte.
        byte[] before = Files.readAllBytes(file.toPath());

        OpenProject readOnly = OpenProject.open(file, true);
        assertFalse(readOnly.getContext().isModelEditable());
        // The session still accepts the element in memory; only saving it to disk is refused.
        readOnly.getSession().createElement("Class", "Refused", true);
        assertThrows(java.io.IOException.class, () -> readOnly.save());
        ProjectInfo info = readOnly.getDatabase().readProjectInfo();
        info.setName("Renamed");
        // The update is ignored without an error; the name stays "r", taken from the file name.
        readOnly.getDatabase().updateProjectInfo(info);
        assertEquals("r", readOnly.getDatabase().readProjectInfo().getName());
        readOnly.close();
        assertArrayEquals(before, Files.readAllBytes(file.toPath()));
    }

    @Test
    void aFileThatIsNoProjectIsRefused(@TempDir File dir) throws Exception {
        File text = new File(dir, "notes.mproj");
        Files.write(text.toPath(), "just some notes".getBytes("UTF-8"));
        // Neither open nor create may touch a file that is no project; its text is checked after
        // both.
        assertThrows(java.io.IOException.class, () -> OpenProject.open(text, false));
        assertEquals("just some notes", new String(Files.readAllBytes(text.toPath()), "UTF-8"));
        assertThrows(java.io.IOException.class, () -> OpenProject.create(text));
    }
}
