package app.ui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

/**
 * An element's specification: its name, editable, above a table of its values; OK renames it.
 */
public class ElementEditor extends JPanel implements ActionListener {
    /**
     * The element that OK renames; set once for the life of the panel.
     */
    private final ModelElement element;

    private final JTextField nameField;

    private ElementEditor(ModelElement element, int rows, EditorSettings settings) {
        super(new BorderLayout(4, 4));
        this.element = element;
        setName(ModelNames.instance().getDisplayName(element.getModelType()) + " Specification");
        nameField = new JTextField(ModelNames.getName(element));
        JPanel top = new JPanel(new BorderLayout(4, 4));
        top.add(new JLabel(Messages.getInstance().translate("Name:")), BorderLayout.WEST);
        top.add(nameField, BorderLayout.CENTER);
        add(top, BorderLayout.NORTH);
        // Every cell is read-only, so only the name field can change the element.
        DefaultTableModel values = new DefaultTableModel(new Object[] {"Property", "Value"}, 0) {
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
        ModelProperty[] properties = element.toModelPropertyArray();
        for (int i = 0; i < properties.length; i++) {
            // Only properties with a value set get a row, so an element with none shows an empty
            // table.
            if (properties[i].isSet()) {
                values.addRow(new Object[] {properties[i].getName(), properties[i].getValueAsString()});
            }
        }
        JTable table = new JTable(values);
        table.setFont(table.getFont().deriveFont((float) settings.getDefaultFontSize()));
        // Row height is the font size plus 8 pixels (size 12 gives 20), so larger fonts are not
        // clipped.
        table.setRowHeight(settings.getDefaultFontSize() + 8);
        // Asks for rows times the row height, such as 10 rows at 20 pixels giving 200, by 360
        // pixels wide.
        table.setPreferredScrollableViewportSize(new Dimension(360, rows * table.getRowHeight()));
        add(new JScrollPane(table), BorderLayout.CENTER);
    }

    /**
     * Shows the specification of the element; rows is how many of its values show at once. True
     * when OK closed it.
     */
    public static boolean show(Component root, ModelElement element, boolean modal, int rows, EditorSettings settings) {
        DialogHost host = DialogHost.create(root, modal);
        host.setContent(new ElementEditor(element, rows, settings));
        return host.showDialog();
    }

    /**
     * Shows the specification of the repository's root element (the filter is not used here).
     */
    public static boolean open(Component root, ModelRepository repository, boolean modal, int rows, Object filter, EditorSettings settings) {
        return show(root, repository.getModelRepository().getRoot(), modal, rows, settings);
    }

    /**
     * The field's text goes to the element as typed, without trimming.
     */
    public void actionPerformed(ActionEvent event) {
        element.setNickname(nameField.getText());
    }
}
