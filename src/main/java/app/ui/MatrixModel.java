package app.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A matrix diagram's content: the elements of the row type against those of the column type, and
 * a cell for each pair, tagged where the diagram's kind of relation links them. The diagram keeps
 * the two types and the kind as its properties.
 */
public class MatrixModel {
    /** The kinds of relation a matrix shows, the visitor of each chosen in {@link #createVisitor}. */
    public static final String[] KINDS = {"Relationships", "References and Properties", "Children and Shapes",
        "Sub Diagrams", "Transit Links", "Names in Texts"};

    private final MatrixItem[] rows;

    private final MatrixItem[] columns;

    private final MatrixCell[][] cells;

    /**
     * Built in full in the constructor; a changed type or kind needs a new MatrixModel, as
     * MatrixView.refresh builds.
     */
    public MatrixModel(ContentNode diagram, ProjectContext project) {
        ModelSession session = diagram.getSession();
        rows = elementsOfType(session, diagram.getProperty("rowType"));
        columns = elementsOfType(session, diagram.getProperty("columnType"));
        // Cells are indexed [row][column]; a missing type gives zero rows or columns and so an
        // empty matrix.
        cells = new MatrixCell[rows.length][columns.length];
        ElementRef2[] rowRefs = refs(rows);
        ElementRef2[] columnRefs = refs(columns);
        // One visitor serves every row; a missing or unknown kind falls back to Relationships.
        ModelVisitor visitor = createVisitor(diagram.getProperty("kind"), new DiagramStore(project.getSessions()), project, rowRefs, columnRefs);
        for (int r = 0; r < rows.length; r++) {
            // A one-row grid for each row element, so the visitor writes only this row's edges;
            // grid[0][c] stays null where nothing links row r to column c.
            DiagramEdge[][] grid = new DiagramEdge[1][columns.length];
            ReferenceIndex index = new ReferenceIndex(grid, new ElementRef2[] {rowRefs[r]}, columnRefs, true);
            for (int c = 0; c < columns.length; c++) {
                // Each column is registered at position (0, c), so an edge found to it lands in
                // that cell.
                index.register(columnRefs[c], 0, c);
            }
            visitor.visit(rows[r], index);
            for (int c = 0; c < columns.length; c++) {
                // A null edge gives a cell with no tags.
                cells[r][c] = new MatrixCell(grid[0][c]);
            }
        }
    }

    static ModelVisitor createVisitor(String kind, DiagramStore store, ProjectContext project, ElementRef2[] rows, ElementRef2[] columns) {
        if (KINDS[1].equals(kind)) {
            return new PropertyVisitor(store, project, rows, columns);
        } else if (KINDS[2].equals(kind)) {
            return new ModelReferenceVisitor(store, project, false, true);
        } else if (KINDS[3].equals(kind)) {
            return new SubDiagramIndexVisitor(store, project);
        } else if (KINDS[4].equals(kind)) {
            return new TransitionVisitor(store);
        } else if (KINDS[5].equals(kind)) {
            return new DocumentIndexer(store, project);
        }
        // KINDS[0] and any other value.
        return new RelationshipBuilder(store, null, true, false, true, rows, columns);
    }

    private static MatrixItem[] elementsOfType(ModelSession session, String type) {
        List list = new ArrayList();
        // A null type gives an empty array.
        if (type != null) {
            for (Iterator it = session.getElementsOfType(type); it.hasNext();) {
                list.add(it.next());
            }
        }
        // Every element must be a MatrixItem; any other class makes toArray throw
        // ArrayStoreException.
        return (MatrixItem[]) list.toArray(new MatrixItem[list.size()]);
    }

    private static ElementRef2[] refs(MatrixItem[] items) {
        ElementRef2[] refs = new ElementRef2[items.length];
        for (int i = 0; i < items.length; i++) {
            refs[i] = new ElementRef2(items[i]);
        }
        return refs;
    }

    public MatrixItem[] getRows() {
        return rows;
    }

    public MatrixItem[] getColumns() {
        return columns;
    }

    /** The cells by row, then column. */
    public MatrixCell[][] getCells() {
        return cells;
    }
}
