package app.ui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The nodes of a view of the flow-of-events editor, a row each: its number in the first column,
 * its text in the second.
 */
public class FlowInfoContainer extends JPanel {
    /**
     * Holds FlowNode only. The order here is the row order and the numbering.
     */
    private final List nodes = new ArrayList();

    private int firstColumnWidth = 30;

    private int secondColumnWidth = 300;

    public FlowInfoContainer() {
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        setOpaque(false);
    }

    /**
     * A copy: changing the array does not change the rows.
     */
    public FlowNode[] getNodes() {
        return (FlowNode[]) nodes.toArray(new FlowNode[nodes.size()]);
    }

    void add(FlowNode node, int index) {
        // A negative index appends; an index past the end throws IndexOutOfBoundsException.
        nodes.add(index < 0 ? nodes.size() : index, node);
    }

    /**
     * Only the list is cleared; the old rows stay on screen until relayout.
     */
    void removeAllNodes() {
        nodes.clear();
    }

    int indexOf(FlowNode node) {
        return nodes.indexOf(node);
    }

    /**
     * The index counts in the list without the node: from [A, B, C], move(A, 1) gives [B, A, C]
     * and move(C, 0) gives [C, A, B]. A node not in the list is simply inserted.
     */
    void move(FlowNode node, int index) {
        nodes.remove(node);
        nodes.add(index, node);
    }

    /** The views of the nodes. */
    public List<ExtensionView> getExtensionViews() {
        List<ExtensionView> views = new ArrayList<ExtensionView>();
        for (int i = 0; i < nodes.size(); i++) {
            views.add(((FlowNode) nodes.get(i)).view);
        }
        return views;
    }

    /** Lays the rows out again, in the nodes' order. */
    public void relayout() {
        // Rows are rebuilt from scratch each time, so the numbers always match the list order.
        removeAll();
        for (int i = 0; i < nodes.size(); i++) {
            FlowNode node = (FlowNode) nodes.get(i);
            JPanel row = new JPanel(new BorderLayout(4, 0));
            row.setOpaque(false);
            row.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
            // Numbering starts at 1.
            JLabel number = new JLabel((i + 1) + ".");
            // Only the width is fixed; the height follows the label's font.
            number.setPreferredSize(new Dimension(firstColumnWidth, number.getPreferredSize().height));
            number.setVerticalAlignment(JLabel.TOP);
            row.add(number, BorderLayout.WEST);
            row.add(node.view.getComponent(), BorderLayout.CENTER);
            add(row);
        }
        // Needed after changing children, or the new rows are neither laid out nor drawn.
        revalidate();
        repaint();
    }

    public int getFirstColumnWidth() {
        return firstColumnWidth;
    }

    public void setFirstColumnWidth(int width) {
        // Takes effect only at the next relayout.
        firstColumnWidth = width;
    }

    public int getSecondColumnWidth() {
        return secondColumnWidth;
    }

    public void setSecondColumnWidth(int width) {
        secondColumnWidth = width;
    }
}
