package app.ui;

import java.awt.Dimension;
import java.awt.Shape;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * The label panel of a connector end: a column of label cells (the caption first), the text the
 * user gives the end (double-click to edit it; observers are told), the label's place, and the
 * outline the end takes in each parent view.
 */
public class DiagramPanel extends JPanel {

    /**
     * ViewObserver entries, each held at most once.
     */
    private final List observers = new ArrayList();

    /**
     * One outline per parent view; a parent without one gives null.
     */
    private final Map shapes = new HashMap();

    /**
     * Never null: setText turns null into the empty string.
     */
    private String text = "";

    private DiagramCell captionCell;

    private boolean useShapeSize;

    private int labelX;

    private int labelY;

    private DiagramElement rootElement;

    /**
     * 1 is actual size.
     */
    private double zoom = 1;

    private boolean editing;

    public DiagramPanel() {
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        setOpaque(false);
        addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                if (e.getClickCount() == 2) {
                    // True only while the input dialog is open; the finally clears it even if the
                    // dialog throws.
                    editing = true;
                    String edited;
                    try {
                        edited = JOptionPane.showInputDialog(DiagramPanel.this, Messages.getInstance().getString("Name"), text);
                    } finally {
                        editing = false;
                    }
                    // Null means the dialog was cancelled, so nothing changes.
                    if (edited != null) {
                        editText(edited);
                    }
                }
            }
        });
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
    }

    /**
     * Hands the text the user typed to the observers, which set it; with none it is set here.
     */
    public void editText(String text) {
        // A copy, so an observer may add or remove observers while it is being told.
        List told = new ArrayList(observers);
        if (told.isEmpty()) {
            // With observers present the text is not set here; setting it is left to them.
            setText(text);
        }
        for (int i = 0; i < told.size(); i++) {
            ((ViewObserver) told.get(i)).textEdited(this, text);
        }
    }

    public void addObserver(ViewObserver observer) {
        // A repeated add is ignored, so an observer is told once per edit.
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void removeObserver(ViewObserver observer) {
        observers.remove(observer);
    }

    /**
     * Shows the caption in the first cell; null removes it.
     */
    public void setCaption(String caption) {
        if (caption == null) {
            if (captionCell != null) {
                // The cell leaves the column before the field is cleared.
                removeCell(captionCell);
                captionCell = null;
            }
            return;
        }
        if (captionCell == null) {
            LabelModel model = new LabelModel();
            captionCell = new DiagramCell();
            captionCell.setLabelModel(model);
            // The caption goes on top at index 0; the cells below move down by one.
            addCell(captionCell, 0);
        }
        // An existing caption cell is reused; only its model's text is changed.
        captionCell.getLabelModel().setText(caption);
    }

    public DiagramCell getCaptionCell() {
        return captionCell;
    }

    public void addCell(DiagramCell cell, int index) {
        // Index clamped to the column: -3 adds on top, and 99 with 2 cells adds at the end (2).
        add(cell, Math.max(0, Math.min(index, getComponentCount())));
        revalidate();
        repaint();
    }

    public void removeCell(DiagramCell cell) {
        remove(cell);
        revalidate();
        repaint();
    }

    /**
     * The place of the cell in the column, -1 when it is not there.
     */
    public int indexOf(DiagramCell cell) {
        for (int i = 0; i < getComponentCount(); i++) {
            if (getComponent(i) == cell) {
                return i;
            }
        }
        // -1 when the cell is not a child of this panel.
        return -1;
    }

    /**
     * The texts of the cells, top first.
     */
    public String[] getCellTexts() {
        String[] texts = new String[getComponentCount()];
        for (int i = 0; i < texts.length; i++) {
            // Every child must be a DiagramCell; any other component throws ClassCastException.
            texts[i] = ((DiagramCell) getComponent(i)).getText();
        }
        return texts;
    }

    public Shape getShape(Object parent) {
        return (Shape) shapes.get(parent);
    }

    public void setShape(Object parent, Shape shape) {
        shapes.put(parent, shape);
    }

    public Dimension getDisplaySize() {
        return getPreferredSize();
    }

    public boolean usesShapeSize() {
        return useShapeSize;
    }

    public void setUseShapeSize(boolean useShapeSize) {
        this.useShapeSize = useShapeSize;
    }

    public int getLabelX() {
        return labelX;
    }

    public void setLabelX(int labelX) {
        this.labelX = labelX;
    }

    public int getLabelY() {
        return labelY;
    }

    public void setLabelY(int labelY) {
        this.labelY = labelY;
    }

    /**
     * The document of the diagram the labels are shown on, or null.
     */
    public DiagramElement rootElement() {
        return rootElement;
    }

    public void setRootElement(DiagramElement rootElement) {
        this.rootElement = rootElement;
    }

    public double zoom() {
        return zoom;
    }

    public void setZoom(double zoom) {
        this.zoom = zoom;
    }

    /**
     * Whether the user is editing the panel's text.
     */
    public boolean isEditing() {
        return editing;
    }

    /**
     * The view that has the focus on the panel, read as the component that shows it or as the
     * model object it is (callers take it both ways). No view of this program is a component, so
     * there is none.
     */
    public <T> T focus() {
        // Always null, whatever type the caller expects.
        return null;
    }

    /**
     * Whether the diagram the labels are on is shown read-only in the diagram area.
     */
    public boolean isReadOnly() {
        // Only a ModelDocument root leads to a canvas; any other root, or none, reads as not
        // read-only.
        Object canvas = rootElement instanceof ModelDocument ? ((ModelDocument) rootElement).getDiagram().getCanvas() : null;
        return canvas instanceof EditorView && ((EditorView) canvas).isReadOnly();
    }

    public int cellCount() {
        return getComponentCount();
    }

    public DiagramCell cellAt(int index) {
        // Throws for an index outside 0 to cellCount() - 1, and for a child that is not a
        // DiagramCell.
        return (DiagramCell) getComponent(index);
    }
}
