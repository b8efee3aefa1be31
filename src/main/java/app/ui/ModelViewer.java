package app.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;

/**
 * Shows the elements of a grid cell's model element value, each with its type's icon; while the
 * cell is edited a "..." button (the hidden part) opens the first element's specification.
 */
public class ModelViewer extends JPanel {
    private ModelElementValue value;

    private final Icon icon;

    private final String emptyText;

    private final Runnable onChange;

    /**
     * The labels sit in one left-aligned row, 4 pixels apart, with no vertical gap.
     */
    private final JPanel labels = new JPanel(new FlowLayout(FlowLayout.LEFT, 4, 0));

    private final JButton openButton = new JButton("...");

    private JTable table;

    private boolean interactive = true;

    /**
     * icon: shown beside every element (null: each element's type icon); emptyText: shown for no
     * element (null: nothing); onChange: run after the specification closed (null: the table
     * repaints).
     */
    public ModelViewer(ModelElementValue value, Icon icon, ModelSession session, String title, JTable table,
            ContentNode content, String emptyText, Runnable onChange) {
        super(new BorderLayout());
        this.value = value;
        this.icon = icon;
        this.table = table;
        this.emptyText = emptyText;
        this.onChange = onChange;
        // Not opaque, so the viewer's own background set through setColors shows behind the
        // labels.
        labels.setOpaque(false);
        add(labels, BorderLayout.CENTER);
        add(openButton, BorderLayout.EAST);
        openButton.setToolTipText(title);
        // The button stays hidden until setEditing(true) is called on an interactive viewer.
        openButton.setVisible(false);
        openButton.addActionListener(e -> openSpecification());
        // reload reads the value's elements and the table's font, so value and table must not be
        // null when the viewer is made.
        reload();
    }

    public JComponent getComponent() {
        return this;
    }

    /** The part shown only while the cell is edited. */
    public JComponent getHiddenComponent() {
        return openButton;
    }

    public void setInteractive(boolean interactive) {
        this.interactive = interactive;
    }

    public void setValue(ModelElementValue value) {
        this.value = value;
    }

    public void reload() {
        labels.removeAll();
        MatrixItem[] elements = value.getValues();
        // A null array counts as no elements.
        int n = elements == null ? 0 : elements.length;
        for (int i = 0; i < n; i++) {
            labels.add(new JLabel(elements[i].getNickname(),
                    icon != null ? icon : IconManager.getInstance().getModelTypeIcon(elements[i].getModelType()),
                    JLabel.LEFT));
        }
        // The empty text appears only when there is no element, and only when one was given.
        if (n == 0 && emptyText != null) {
            labels.add(new JLabel(emptyText));
        }
        // Every label, the empty text included, takes the table's font and the viewer's current
        // foreground.
        for (int i = 0; i < labels.getComponentCount(); i++) {
            labels.getComponent(i).setFont(table.getFont());
            labels.getComponent(i).setForeground(getForeground());
        }
        // The label set changed, so the layout has to be redone.
        revalidate();
    }

    /** The labels and the button, each following the grid's font size. */
    public FontSizedPart[] getFontParts() {
        Component[] parts = labels.getComponents();
        // One slot more than the labels: the last index holds the open button.
        FontSizedPart[] sized = new FontSizedPart[parts.length + 1];
        for (int i = 0; i <= parts.length; i++) {
            // part is a fresh variable in each pass, so each lambda resizes its own component.
            Component part = i < parts.length ? parts[i] : openButton;
            // Each call derives from the part's current font, so only the size changes.
            sized[i] = size -> part.setFont(part.getFont().deriveFont(size));
        }
        return sized;
    }

    public void setColors(Color foreground, Color background) {
        setForeground(foreground);
        setBackground(background);
        // Only the labels present now are recoloured; labels made by a later reload take
        // getForeground() there.
        for (int i = 0; i < labels.getComponentCount(); i++) {
            labels.getComponent(i).setForeground(foreground);
        }
    }

    /** The table and cell this viewer edits. */
    public void bind(JTable table, int column, int row) {
        // Only the table is kept; column and row change nothing here.
        this.table = table;
    }

    public void setEditing(boolean editing) {
        // The button shows only while editing an interactive viewer. Call setInteractive before
        // setEditing, because a later setInteractive(false) does not hide a button already shown.
        openButton.setVisible(editing && interactive);
    }

    /**
     * Only the first element's specification is opened; with no element, nothing happens.
     */
    private void openSpecification() {
        MatrixItem[] elements = value.getValues();
        if (elements == null || elements.length == 0) {
            return;
        }
        ElementEditor.show(this, elements[0].getMetaModelElement(), true, 8, new EditorSettings());
        // The edit is ended after the dialog closes. The null check covers the case where the
        // table is no longer editing.
        if (table.getCellEditor() != null) {
            table.getCellEditor().stopCellEditing();
        }
        // A given onChange takes the place of the repaint; it does not run in addition to it.
        if (onChange != null) {
            onChange.run();
        } else {
            table.repaint();
        }
    }
}
