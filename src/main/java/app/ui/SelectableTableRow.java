package app.ui;

/**
 * A table row the user may select and change: a display option of a shape type, named by its
 * label, its value the chosen form.
 */
class SelectableTableRow extends TableRow {
    final ArchimateMenuOption option;

    SelectableTableRow(ArchimateMenuOption option, Object value) {
        // Both of the parent's constructor arguments are null; the row is known by its option and
        // value.
        super(null, null);
        this.option = option;
        this.value = value;
    }

    public String toString() {
        // The label is translated each time the row is shown as text.
        return Localization.getInstance().translate(option.getLabel());
    }
}
