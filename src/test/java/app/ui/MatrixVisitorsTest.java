package app.ui;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.io.File;

import javax.swing.JComboBox;
import javax.swing.JTable;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The relationship matrix's other visitors mark the cells of a row, as RelationshipBuilder does. */
class MatrixVisitorsTest {

    /**
     * JUnit builds a new instance for each test method, so every test starts with its own project
     * and session.
     */
    private final ProjectContext project = new ProjectContext();

    private final ModelSession session = project.getSession();

    /**
     * The store is built over this one session, and every visitor under test is given it.
     */
    private final DiagramStore store = new DiagramStore(new ModelSession[] {session});

    /** Runs the visitor on the row: true for each column whose cell it marked. */
    private static boolean[] marks(ModelVisitor visitor, ModelElement row, ModelElement... columns) {
        ElementRef2[] rows = {new ElementRef2(row)};
        ElementRef2[] cols = new ElementRef2[columns.length];
        // The grid is shared with the index. A visitor marks a cell by putting an edge into it, so
        // a non-null cell is read back as marked below.
        DiagramEdge[][] grid = new DiagramEdge[1][columns.length];
        ReferenceIndex index = new ReferenceIndex(grid, rows, cols, true);
        for (int i = 0; i < columns.length; i++) {
            cols[i] = new ElementRef2(columns[i]);
            // Each column is registered at row 0 and its own position, so a hit on columns[i]
            // lands in grid[0][i].
            index.register(cols[i], 0, i);
        }
        visitor.visit(row, index);
        boolean[] marked = new boolean[columns.length];
        for (int i = 0; i < columns.length; i++) {
            marked[i] = grid[0][i] != null;
        }
        return marked;
    }

    /**
     * Adds a Reference with the given kind number and value to the owner's references collection.
     * The kind is passed through as given.
     */
    private ModelElement reference(ModelElement owner, int kind, String value) {
        ModelElement reference = session.createElement("Reference");
        reference.setModelPropertyAsInt("kind", kind);
        reference.setValue(value);
        owner.getModelPropertyAsMetaModelElementCollection("references").addMetaModelElement(reference);
        return reference;
    }

    @Test
    void referencesAndRequirements() {
        ModelElement useCase = session.createElement("UseCase", "Pay", true);
        ModelElement invoice = session.createElement("Class", "Invoice", true);
        ModelElement other = session.createElement("Class", "Other", true);
        ModelElement requirement = session.createElement("Requirement", "Fast", true);
        Document2 shape = session.createDiagram("ClassDiagram").createShape("Class");
        shape.setModelElement(invoice);
        // The reference value is the shape's id, not the element's, yet the expected mark is on
        // invoice, the element that shape shows.
        reference(useCase, 4, shape.getId());
        useCase.getModelPropertyAsMetaModelElementCollection("requirements").addMetaModelElement(requirement);

        PropertyVisitor visitor = new PropertyVisitor(store, project, new ElementRef2[0], new ElementRef2[0]);
        // The requirement is marked through the requirements collection. Other is linked by
        // nothing and stays unmarked.
        assertArrayEquals(new boolean[] {true, true, false}, marks(visitor, useCase, invoice, requirement, other));
    }

    @Test
    void aUrlReferenceMarksTheColumnKeyedByIt() {
        ModelElement useCase = session.createElement("UseCase", "Pay", true);
        ModelElement page = session.createElement("Class", "Page", true);
        // The value has spaces around it while the column key has none, so the match only holds if
        // the value is trimmed.
        reference(useCase, 5, " http://example.org/pay ");
        ElementRef2[] rows = {new ElementRef2(useCase)};
        // This column is keyed by the string, not only by its element.
        ElementRef2[] cols = {new ElementRef2(page, "http://example.org/pay")};
        DiagramEdge[][] grid = new DiagramEdge[1][1];
        ReferenceIndex index = new ReferenceIndex(grid, rows, cols, true);
        index.register(cols[0], 0, 0);
        new ReferenceCollector(store, project).visit(useCase, index);
        assertNotNull(grid[0][0]);
    }

    @Test
    void childrenDescendIntoStateRegionsOnly() {
        ModelElement state = session.createElement("State2", "Open", true);
        ModelElement region = state.createChild("Region");
        ModelElement sub = region.createChild("State2");
        ModelElement inner = sub.createChild("State2");
        ModelReferenceVisitor visitor = new ModelReferenceVisitor(store, project, false, false);
        // Region and sub, one level under the region, are marked. Inner, one level further down,
        // is not.
        assertArrayEquals(new boolean[] {true, true, false}, marks(visitor, state, region, sub, inner));
        // Without a Region row or column the state's children are marked, nothing below them.
        assertArrayEquals(new boolean[] {false, false}, marks(visitor, state, sub, inner));
        // With the third constructor argument true, the same row without a Region column marks
        // both sub and inner.
        assertArrayEquals(new boolean[] {true, true}, marks(new ModelReferenceVisitor(store, project, true, false), state, sub, inner));
    }

    @Test
    void shapesGroupedByTheRowsShape() {
        ModelElement group = session.createElement("Package", "Billing", true);
        ModelElement a = session.createElement("Class", "A", true);
        ModelElement b = session.createElement("Class", "B", true);
        ModelElement c = session.createElement("Class", "C", true);
        ContentNode diagram = session.createDiagram("ClassDiagram");
        // The group's shape is a composite in the diagram. A and B become its children below,
        // while C's shape stays outside it.
        CompositeDocument shape = new CompositeDocument();
        diagram.addDocument(shape);
        shape.setModelElement(group);
        Document2 shapeA = diagram.createShape("Class");
        shapeA.setModelElement(a);
        Document2 shapeB = diagram.createShape("Class");
        shapeB.setModelElement(b);
        diagram.createShape("Class").setModelElement(c);
        shape.addChild(shapeA);
        shape.addChild(shapeB);
        // With the fourth constructor argument true, the shapes grouped under the row's shape are
        // marked: A and B, not C. With it false nothing is marked.
        assertArrayEquals(new boolean[] {true, true, false},
                marks(new ModelReferenceVisitor(store, project, false, true), group, a, b, c));
        assertArrayEquals(new boolean[] {false, false, false},
                marks(new ModelReferenceVisitor(store, project, false, false), group, a, b, c));
    }

    @Test
    void elementsOnSubDiagrams() {
        ModelElement pkg = session.createElement("Package", "Billing", true);
        ModelElement a = session.createElement("Class", "A", true);
        ModelElement b = session.createElement("Class", "B", true);
        ModelElement c = session.createElement("Class", "C", true);
        ContentNode diagram = session.createDiagram("ClassDiagram");
        pkg.addSubDiagram(diagram);
        diagram.createShape("Class").setModelElement(a);
        diagram.createShape("Class").setModelElement(b);
        // C sits only on a separate diagram, not on the package's sub diagram, so it stays
        // unmarked.
        session.createDiagram("ClassDiagram").createShape("Class").setModelElement(c);
        assertArrayEquals(new boolean[] {true, true, false},
                marks(new SubDiagramIndexVisitor(store, project), pkg, a, b, c));
    }

    @Test
    void transitTargets() {
        ModelElement from = session.createElement("Class", "Order", true);
        ModelElement to = session.createElement("Class", "Invoice", true);
        ModelElement back = session.createElement("Class", "Draft", true);
        ModelElement other = session.createElement("Class", "Other", true);
        // The id is wrapped in a space and a newline, so the lookup only succeeds if the text is
        // trimmed. transitFrom marks back as well.
        from.setModelPropertyAsString("transitTo", " " + to.getId() + "\n");
        from.setModelPropertyAsString("transitFrom", back.getId());
        assertArrayEquals(new boolean[] {true, true, false}, marks(new TransitionVisitor(store), from, to, back, other));
    }

    @Test
    void namesInAUseCasesSteps() {
        ModelElement useCase = session.createElement("UseCase", "Pay", true);
        ModelElement customer = session.createElement("Actor", "Customer", true);
        ModelElement invoice = session.createElement("Class", "Invoice", true);
        ModelElement other = session.createElement("Class", "Other", true);
        ModelElement container = session.createElement("StepContainer");
        useCase.getModelPropertyAsMetaModelElementCollection("stepContainers").addMetaModelElement(container);
        // The visitor has to reach the step text through the use case's step containers to find
        // the names Customer and Invoice.
        ModelElement step = session.createElement("Step", "Customer pays Invoice", false);
        container.getModelPropertyAsMetaModelElementCollection("steps").addMetaModelElement(step);
        assertArrayEquals(new boolean[] {true, true, false},
                marks(new DocumentIndexer(store, project), useCase, customer, invoice, other));
    }

    @Test
    void namesMatchWholeWordsLongestFirst() {
        ModelElement row = session.createElement("Class", "Order", true);
        ModelElement invoice = session.createElement("Class", "Invoice", true);
        ModelElement line = session.createElement("Class", "Invoice Line", true);
        ModelElement customer = session.createElement("Class", "Customer", true);
        // "Invoice Line" is taken whole, so Invoice alone is not marked inside it. "Customers" and
        // "Cust" are not whole-word matches of Customer.
        row.setModelPropertyAsString("documentation", "Each Invoice Line; Customers and Cust excluded");
        assertArrayEquals(new boolean[] {false, true, false},
                marks(new DocumentIndexer(store, project), row, invoice, line, customer));
    }

    /** A matrix diagram made from the model tree shows the pairs its chosen kind relates. */
    @Test
    void matrixDiagramInTheDiagramAreaMarksRelatedPairs(@TempDir File dir) throws Exception {
        ModelTreeTest.onEdt(() -> {
            MainWindow window = ModelTreeTest.openShop(dir);
            ModelTreeController controller = window.getTreeController();
            ModelElement shop = ProjectContext.getInstance().getSession().toElementArray()[0];
            new DiagramTree(shop, controller.getDiagramManager(), controller, controller).addSubDiagram("MatrixDiagram");
            controller.select(shop.toSubDiagramArray()[1]);
            MatrixView view = controller.getDiagramManager().getMatrixView();
            JComboBox[] boxes = new JComboBox[3];
            for (int i = 0; i < 3; i++) {
                // The three combo boxes are children 1, 3 and 5 of the view's first component.
                boxes[i] = (JComboBox) ((java.awt.Container) view.getComponent(0)).getComponent(2 * i + 1);
            }
            boxes[0].setSelectedItem("Class");
            boxes[1].setSelectedItem("Class");
            JTable table = view.getTable();
            // Column 0 holds the row names, so the column for A is 1 and for B is 2. Row 0 is A.
            assertEquals("A", table.getValueAt(0, 0));
            assertEquals("B", table.getColumnName(2));
            assertEquals("Generalization", table.getValueAt(0, 2));
            assertEquals("", table.getValueAt(1, 2));
            ((ModelElement) view.getMatrix().getRows()[1]).setModelPropertyAsString("documentation", "Extends A");
            boxes[2].setSelectedItem("Names in Texts");
            assertEquals("X", table.getValueAt(1, 1));
            // Switching the kind clears the Generalization cell, and the kind is stored on the
            // diagram itself.
            assertEquals("", table.getValueAt(0, 2));
            assertEquals("Names in Texts", shop.toSubDiagramArray()[1].getProperty("kind"));
            window.dispose();
        });
    }
}
