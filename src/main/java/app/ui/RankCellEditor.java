package app.ui;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**
 * TableCellEditor for the Rank column that uses a JComboBox.
 */
class RankCellEditor
	extends DefaultCellEditor
	implements ListCellRenderer
{

	/*+---------------------------------------------------------------------+*
	 * FIELDS                                                                 *
	 *+---------------------------------------------------------------------+*/

	/** Localized "Unspecified" label */
	static final String unspecifiedLabel =
		Messages.getInstance().getString("Unspecified");

	/** Localized "All" label */
	private static final String allLabel =
		Messages.getInstance().getString("All");
	
	/** Real renderer used to decorate text and icons nicely. */
	private DefaultListCellRenderer listRenderer;


	/*+---------------------------------------------------------------------+*
	 * METHODS                                                                *
	 *+---------------------------------------------------------------------+*/
	
	/**
	 * Constructs a cell editor with an empty combo box.
	 */
	public RankCellEditor() {

		// The combo box becomes the editorComponent that the later casts depend on.
		super(new JComboBox());

		listRenderer = new DefaultListCellRenderer();

		((JComboBox)editorComponent).setRenderer(this);
		// Two clicks are needed to start editing, so a single click only selects the row.
		setClickCountToStart(2);
	}
	
	/**
	 * Returns a configured list cell renderer component for the given list
	 * item value.
	 *
	 * @param list  Combo popup list to contain the given value item.
	 * @param value  Item whose appearance we're decorating.
	 * @param index  Index of the item in the list.
	 * @param isSelected  Is the item selected?
	 * @param cellHasFocus  Does the item have keyboard focus?
	 *
	 * @return  Configured component showing the given value item.
	 */
	public Component getListCellRendererComponent(
		JList list,
		Object value,
		int index,
		boolean isSelected,
		boolean cellHasFocus)
	{
		// Let the default renderer configure itself as usual.
		Component comp =
			listRenderer.getListCellRendererComponent(list, value, index,
				isSelected, cellHasFocus);

		if (comp instanceof JLabel) {
			JLabel jlab = (JLabel)comp;
			
			// Items can be NodeItems or the raw strings "unspecified" and "all", and each string
			// is swapped for its localized label.
			if (value instanceof NodeItem) {
				jlab.setText(((NodeItem)value).getLabel());
			}
			else if ("unspecified".equals(value) || (value == null)) {
				// A null value from an empty combo selection is shown as Unspecified too.
				jlab.setText(unspecifiedLabel);
			}
			else if ("all".equals(value)) {
				jlab.setText(allLabel);
			}
		}

		return comp;
	}

	/**
	 * Sets the items to edit in this component.
	 */
	public void setItems(NodeItem[] items) {
		populateCombo((JComboBox)editorComponent,
			items, false);
	}


	/**
	 * Replaces the items of a combo box with the given node items,
	 * followed by the "unspecified" item.
	 *
	 * @param ca  Combo box to populate.
	 * @param items  Items to add.
	 * @param cleanup  Add the "all" item first?
	 */
	public static void populateCombo(
		JComboBox ca, NodeItem[] items, boolean cleanup)
	{
		ca.removeAllItems();

		// The "all" entry goes only into filter combos. Editors never offer it as a rank.
		if (cleanup == true) {
			ca.addItem("all");
		}

		// A null array adds no node items, but the result still ends with "unspecified".
		int ii = (items != null) ? items.length : 0;

		for (int jj = 0; jj < ii; jj++) {
			ca.addItem(items[jj]);
		}

		// This entry always comes last. It is stored as the raw string, which setValueAt turns
		// back into a null rank.
		ca.addItem("unspecified");
	}

} // RankCellEditor
