package app.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** A relationship matrix's row is visited: the cells of the elements it is related to are labelled. */
class RelationshipMatrixTest {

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
}
