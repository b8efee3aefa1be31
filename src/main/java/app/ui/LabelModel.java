package app.ui;

/**
 * The text of a label and the cell that shows it.
 */
public class LabelModel {

    private String text = "";

    private DiagramCell ownerCell;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
        if (ownerCell != null) {
            ownerCell.setText(text);
        }
    }

    public DiagramCell getOwnerCell() {
        return ownerCell;
    }

    void setOwnerCell(DiagramCell ownerCell) {
        this.ownerCell = ownerCell;
    }
}
