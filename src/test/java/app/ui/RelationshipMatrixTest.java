package app.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTree;
import javax.swing.MenuSelectionManager;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A relationship matrix's row is visited: the cells of the elements it is related to are labelled;
 * ArchiMate relations drawn through the quick create are labelled so. Quick create places each new
 * shape apart and lists a new association in the tree at once.
 */
class RelationshipMatrixTest {

    /**
     * The relation is created by type name and then given its two ends; the builder follows them
     * from the first element to the second.
     */
    private static Relation relate(ModelSession session, String type, ModelElement from, ModelElement to) {
        Relation relation = (Relation) session.createElement(type);
        relation.setFromModelElement(from);
        relation.setToModelElement(to);
        return relation;
    }

    @Test
    void labelsTheCellsOfRelatedElements() {
        ModelSession session = new ModelSession(new ProjectContext());
        ModelElement office = session.createElement("Package", "Front office", true);
        ModelElement role = office.createChild("ArchiMateBusinessRole");
        ModelElement clerk = session.createElement("ArchiMateBusinessActor", "Clerk", true);
        ModelElement payment = session.createElement("ArchiMateBusinessProcess", "Take payment", true);
        ModelElement receipt = session.createElement("ArchiMateBusinessObject", "Receipt", true);
        relate(session, "ArchiMateAssignment", clerk, role);
        relate(session, "ArchiMateAssignment", role, payment);
        relate(session, "ArchiMateAccess", payment, receipt);

        // One row and three columns make a 1 x 3 grid. Registering column i at (0, i) makes that
        // column's label land in grid[0][i].
        ElementRef2[] rows = {new ElementRef2(payment)};
        ElementRef2[] columns = {new ElementRef2(office), new ElementRef2(clerk), new ElementRef2(receipt)};
        DiagramEdge[][] grid = new DiagramEdge[1][3];
        ReferenceIndex index = new ReferenceIndex(grid, rows, columns, true);
        for (int i = 0; i < columns.length; i++) {
            index.register(columns[i], 0, i);
        }
        new RelationshipBuilder(new DiagramStore(new ModelSession[] {session}), null, true, false, true, rows, columns)
                .visit(payment, index);

        // The role inside the package is assigned to the process: the package's cell shows it.
        DiagramLabel inside = grid[0][0].getLabel();
        // The role is a child of the package, so its direct assignment to the process labels the
        // package's column and is not derived.
        assertEquals("ArchiMateAssignment", inside.modelType);
        assertFalse(inside.derived);
        // The clerk is reached through the role: a derived label.
        DiagramLabel derived = grid[0][1].getLabel();
        assertEquals("ArchiMateAssignment", derived.modelType);
        assertTrue(derived.derived);
        // The process writes the receipt.
        DiagramLabel access = grid[0][2].getLabel();
        assertEquals("icons/VPUML/diagram/archimatediagram/WriteAccess.png", access.icon);
        assertEquals("Write Access", access.caption);
    }

    /** A right-click on the shape in the diagram area, then the quick-create popup's item. */
    private static void quickCreate(EditorView view, Document2 shape, String text) {
        Rectangle r = shape.getLayout();
        // The press lands 10 inside the shape's top-left corner. With the popup-trigger flag and
        // BUTTON3 set, it opens the quick-create popup.
        view.dispatchEvent(new MouseEvent(view, MouseEvent.MOUSE_PRESSED, 0, 0, r.x + 10, r.y + 10, 1, true, MouseEvent.BUTTON3));
        // The popup just opened is the first element of the selected menu path, so this has to run
        // on the event thread while the popup shows.
        JPopupMenu popup = (JPopupMenu) MenuSelectionManager.defaultManager().getSelectedPath()[0];
        LicenceTestSupport.find(popup, JMenuItem.class).stream()
                .filter(item -> text.equals(item.getText())).findFirst().get().doClick();
    }

    /** A new project with a top-level element of the type, named, shown in a new diagram of its own. */
    private static ContentNode showInNewDiagram(MainWindow window, File file, String type, String name, String diagramType)
            throws Exception {
        ((ProjectFileActions) window.getFileMenu().getItem(0).getActionListeners()[0]).newProject(file);
        window.setVisible(true);
        ModelTreeController controller = window.getTreeController();
        ModelElement element = SpecificationsTest.addToProject(window, type);
        element.setName(name);
        EditorView view = controller.getDiagramManager();
        new DiagramTree(element, view, controller, controller).addSubDiagram(diagramType);
        // The new diagram is the element's first sub-diagram. A matrix added later is therefore at
        // index 1.
        ContentNode diagram = element.toSubDiagramArray()[0];
        view.showDiagram(diagram);
        ElementMenu menu = new ElementMenu();
        menu.setInvoker(controller.getTree());
        menu.init(element, controller);
        // This places the element's shape in the active diagram, so it becomes getShapes()[0]
        // there.
        ModelTreeTest.item(menu, "Create View in Active Diagram").doClick();
        view.setSize(view.getPreferredSize());
        return diagram;
    }

    @Test
    void businessRelationsDrawnByQuickCreateAreKeptAndLabelled(@TempDir File dir) throws Exception {
        ModelTreeTest.onEdt(() -> {
            // Add > ArchiMateBusinessActor, an ArchiMate diagram under it showing it, then quick create
            // from its shape: a role, a process of the role, and a process of its own.
            MainWindow window = LicenceTestSupport.evaluatingWindow();
            ProjectFileActions actions = (ProjectFileActions) window.getFileMenu().getItem(0).getActionListeners()[0];
            ContentNode diagram = showInNewDiagram(window, new File(dir, "a.mproj"), "ArchiMateBusinessActor", "Clerk", "ArchiMateDiagram");
            ModelTreeController controller = window.getTreeController();
            EditorView view = controller.getDiagramManager();
            // Each quick create appends the new shape and then its connector, so here [1] is the
            // role and [2] its assignment.
            quickCreate(view, diagram.getShapes()[0], "ArchiMateAssignment > ArchiMateBusinessRole");
            quickCreate(view, diagram.getShapes()[1], "ArchiMateAssignment > ArchiMateBusinessProcess");
            // The second quick create added [3], the role's process, and [4], the connector to it.
            // The rename keeps that process apart from the actor's own one.
            Connector assigned = (Connector) diagram.getShapes()[4];
            assigned.getToElement().setName("Take payment");
            quickCreate(view, diagram.getShapes()[0], "ArchiMateAssignment > ArchiMateBusinessProcess");
            // The actor plus three created shapes, each with one connector: 1 + 3 + 3 = 7.
            assertEquals(7, diagram.getShapes().length, "four shapes and three connectors");

            // Closing and reopening means the tree and the matrix are checked on the project as
            // loaded back from the file.
            actions.closeProject();
            actions.openProject(new File(dir, "a.mproj"), false);
            JTree tree = controller.getTree();
            List labels = ModelTreeTest.labels(tree.getModel(), tree.getModel().getRoot());
            // Tree labels read "from -> to". An element that was never renamed shows its type
            // name.
            assertTrue(labels.contains("Clerk -> ArchiMateBusinessRole"), labels.toString());
            assertTrue(labels.contains("ArchiMateBusinessRole -> Take payment"), labels.toString());
            assertTrue(labels.contains("Clerk -> ArchiMateBusinessProcess"), labels.toString());

            // A matrix of the processes against the actors: the own process related, the role's derived.
            ModelElement clerk = ProjectContext.getInstance().getSession().findElementsByType("ArchiMateBusinessActor")[0];
            new DiagramTree(clerk, view, controller, controller).addSubDiagram("MatrixDiagram");
            // Index 1, because the ArchiMate diagram is at index 0.
            view.showDiagram(clerk.toSubDiagramArray()[1]);
            // In the matrix toolbar, combo box 1 picks the row type and combo box 3 picks the
            // column type: processes as rows against the actor.
            Container bar = (Container) view.getMatrixView().getComponent(0);
            ((JComboBox) bar.getComponent(1)).setSelectedItem("ArchiMateBusinessProcess");
            ((JComboBox) bar.getComponent(3)).setSelectedItem("ArchiMateBusinessActor");
            MatrixModel matrix = view.getMatrixView().getMatrix();
            assertEquals(2, matrix.getRows().length);
            for (int r = 0; r < 2; r++) {
                CellTag tag = matrix.getCells()[r][0].getTags()[0];
                assertEquals("ArchiMateAssignment", tag.getName());
                // "Take payment" reaches the clerk only through the role, so its tag is the
                // derived colour. The other process is assigned to the clerk directly.
                boolean derived = "Take payment".equals(matrix.getRows()[r].getName());
                assertEquals(derived ? 0xE0E0E0 : 0xC8E6C8, tag.getColor(), matrix.getRows()[r].getName());
            }
            window.dispose();
        });
    }

    @Test
    void twoAssociationsByQuickCreateStandApartAndShowInTheTree(@TempDir File dir) throws Exception {
        // The window and tree are handed out of the first event-thread task so that the tree is
        // read in a later one, after the events queued by the quick creates.
        Object[] tree = new Object[2];
        ModelTreeTest.onEdt(() -> {
            // A class at the top with a class diagram showing it; two associations to new classes.
            MainWindow window = LicenceTestSupport.evaluatingWindow();
            ContentNode diagram = showInNewDiagram(window, new File(dir, "a.mproj"), "Class", "A", "ClassDiagram");
            EditorView view = window.getTreeController().getDiagramManager();
            quickCreate(view, diagram.getShapes()[0], "Association > Class");
            quickCreate(view, diagram.getShapes()[0], "Association > Class");
            Document2[] shapes = diagram.getShapes();
            // Shapes [1] and [3] are the two new classes ([2] is the first connector); their
            // bounds must not overlap.
            assertFalse(shapes[1].getLayout().intersects(shapes[3].getLayout()), "the second class below the first");
            tree[0] = window;
            tree[1] = window.getTreeController().getTree();
        });
        ModelTreeTest.onEdt(() -> {
            JTree jtree = (JTree) tree[1];
            List labels = ModelTreeTest.labels(jtree.getModel(), jtree.getModel().getRoot());
            // The second new class takes the type name with a count appended, "Class2".
            assertTrue(labels.contains("A -> Class") && labels.contains("A -> Class2"), labels.toString());
            ((MainWindow) tree[0]).dispose();
        });
    }
}
