package app.ui;

/**
 * A matrix cell: no tag where its row and column are not related, else one tag named after the
 * relation's caption or type ("X" when the relation has no label).
 */
public class MatrixCell {
    private final CellTag[] tags;

    public MatrixCell(DiagramEdge edge) {
        if (edge == null) {
            tags = new CellTag[0];
        } else {
            DiagramLabel label = edge.getLabel();
            // A caption takes precedence; a label with a null caption falls back to its modelType.
            String name = label == null ? "X" : label.caption != null ? label.caption : label.modelType;
            // Labelled derived relations take 0xE0E0E0; all others, unlabelled ones included, take
            // 0xC8E6C8.
            tags = new CellTag[] {new CellTag(name, label != null && label.derived ? 0xE0E0E0 : 0xC8E6C8)};
        }
    }

    public CellTag[] getTags() {
        return tags;
    }
}
