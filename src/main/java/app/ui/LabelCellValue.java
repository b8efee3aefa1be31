package app.ui;

/**
 * A grid cell shown as labels, one an element (the row's name cell holds its element's).
 */
public class LabelCellValue implements TableValue {
    private final LabelSpec[] specs;

    public LabelCellValue(LabelSpec[] specs) {
        this.specs = specs;
    }

    public LabelSpec[] getSpecs() {
        return specs;
    }

    /** The labels' primary texts, one a line: what copying and finding read. */
    public String getDisplayText() {
        StringBuffer text = new StringBuffer();
        // Lines are joined with no trailing newline. No labels gives an empty text.
        for (int i = 0; i < specs.length; i++) {
            if (i > 0) {
                text.append('\n');
            }
            // Only each label's primary text is used.
            text.append(GridTableModel.display(specs[i].getPrimary()));
        }
        return text.toString();
    }

    public String getEscapedText() {
        // The escaped form of the same text as getDisplayText.
        return ColorUtil.escape(getDisplayText());
    }

    public boolean isEditable() {
        // Always read-only, whatever the labels hold.
        return false;
    }

    public String toString() {
        return getDisplayText();
    }
}
