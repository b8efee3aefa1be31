/*
 * Shows the items of a SelectionModel as a two-column table of a checkbox and the item name, with
 * All, None and Inverse buttons at the right and OK and Cancel at the bottom. The checked state
 * lives in the Selectable items themselves: the table model reads and writes them directly, and
 * the bulk buttons change them and then repaint the table. OK and Cancel only set the result and
 * dispose the window, so the items keep every change made while the dialog was open and callers
 * must check the result.
 */
package app.ui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class SelectionDialog extends BaseDialog {
	private SelectionModel model;
	private JTable table;

	/**
	 * Builds the whole window through setModel right after the BaseDialog constructor.
	 */
	public SelectionDialog(Frame aFrame, String aTitle, boolean aModal, SelectionModel aModel) {
		super(aFrame, aTitle, aModal, 4);
		setModel(aModel);
	}

	public SelectionDialog(Dialog aDialog, String aTitle, boolean aModal, SelectionModel aModel) {
		super(aDialog, aTitle, aModal, 4);
		setModel(aModel);
	}

	/**
	 * Picks the constructor by the owner's type; it returns null when aFrameDialog is neither a
	 * Frame nor a Dialog, including when it is null.
	 */
	public static SelectionDialog create(Component aFrameDialog, String aTitle, boolean aModal,
			SelectionModel aModel) {
		SelectionDialog dialog = null;

		if (aFrameDialog instanceof Frame)
			dialog = new SelectionDialog((Frame) aFrameDialog, aTitle, aModal, aModel);
		else if (aFrameDialog instanceof Dialog)
			dialog = new SelectionDialog((Dialog) aFrameDialog, aTitle, aModal, aModel);

		return dialog;
	}

	/**
	 * Stores the model first, because createTableView wraps it in a SelectionTableModel while the
	 * content is being built.
	 */
	private void setModel(SelectionModel aModel) {
		model = aModel;

		JComponent cont = (JComponent) getContentPane();

		// An empty border of 8 on the top, left and right sides; the bottom edge is left to the
		// button bar.
		cont.setBorder(BorderFactory.createEmptyBorder(8, 8, 0, 8));
		cont.setLayout(new BorderLayout());
		cont.add("Center", createContentPanel());
		cont.add("South", createButtonBar());
		// A fixed size of 600 by 300 instead of a packed one.
		setSize(600, 300);
	}

	private Component createContentPanel() {
		JPanel pan = new JPanel();

		pan.setLayout(new BorderLayout());
		pan.add("Center", createTableView());
		pan.add("East", createSidePanel());

		return pan;
	}

	private Component createSidePanel() {
		JPanel pan = new JPanel();

		pan.setLayout(new BoxLayout(pan, BoxLayout.Y_AXIS));
		pan.add(createAllButtonPanel());
		pan.add(createNoneButtonPanel());
		pan.add(createInverseButtonPanel());
		// In the East slot BorderLayout uses only the preferred width, 100, and stretches the
		// height, so only the 100 matters.
		pan.setPreferredSize(new Dimension(100, 10));

		return pan;
	}

	private Component createAllButtonPanel() {
		JPanel buttonPan = new JPanel();

		buttonPan.setLayout(new BorderLayout());
		// BoxLayout honors maximum sizes, so each button strip here and below stays at most 30
		// high instead of sharing the side panel's height; the strip's BorderLayout stretches the
		// button to its width.
		buttonPan.setMaximumSize(new Dimension(2000, 30));
		buttonPan.setBorder(BorderFactory.createEmptyBorder(0, 6, 4, 0));

		JButton allBtn = new JButton("All");

		// setMnemonic(char) maps lowercase letters to their key codes, so 'a' behaves like 'A'.
		allBtn.setMnemonic('a');
		allBtn.addActionListener(new SelectAllListener(this));
		buttonPan.add(allBtn);

		return buttonPan;
	}

	final void selectAll() {
		// getItems can return null for an empty model, as DefaultSelectionModel does; in that case
		// nothing changes and no repaint happens.
		Selectable[] items = model.getItems();

		if (items != null) {
			for (Selectable item : items)
				item.setSelected(true);

			// The table model fires no change events, so this repaint is how the table shows the
			// new states.
			table.repaint();
		}
	}

	final void selectNone() {
		Selectable[] items = model.getItems();

		if (items != null) {
			for (Selectable item : items)
				item.setSelected(false);

			table.repaint();
		}
	}

	/**
	 * Flips each item on its own: two checked items and one unchecked item become one checked and
	 * two unchecked.
	 */
	final void invertSelection() {
		Selectable[] items = model.getItems();

		if (items != null) {
			for (Selectable item : items)
				item.setSelected(!item.isSelected());

			table.repaint();
		}
	}

	private Component createNoneButtonPanel() {
		JPanel buttonPan = new JPanel();

		buttonPan.setLayout(new BorderLayout());
		buttonPan.setMaximumSize(new Dimension(2000, 30));
		buttonPan.setBorder(BorderFactory.createEmptyBorder(0, 6, 4, 0));

		JButton btn = new JButton("None");

		btn.setMnemonic('n');
		btn.addActionListener(new SelectNoneListener(this));
		buttonPan.add(btn);

		return buttonPan;
	}

	private Component createInverseButtonPanel() {
		JPanel buttonPan = new JPanel();

		buttonPan.setLayout(new BorderLayout());
		buttonPan.setMaximumSize(new Dimension(2000, 30));
		buttonPan.setBorder(BorderFactory.createEmptyBorder(0, 6, 4, 0));

		JButton btn = new JButton("Inverse");

		btn.setMnemonic('i');
		btn.addActionListener(new InvertSelectionListener(this));
		buttonPan.add(btn);

		return buttonPan;
	}

	private Component createTableView() {
		// The table reads the same items as the model, so edits in the checkbox column write
		// straight into the Selectable objects.
		SelectionTableModel tm = new SelectionTableModel(model);

		table = new JTable(tm);
		table.setShowGrid(false);
		// A null header means the table shows no column titles.
		table.setTableHeader(null);

		TableColumnModel cm = table.getColumnModel();
		// Column 0 gets the checkbox renderer and editor, and column 1 gets the name renderer.
		TableColumn col = cm.getColumn(SelectionTableModel.COLUMN_SELECT);

		col.setCellRenderer(new SelectCellRenderer());
		col.setCellEditor(new SelectCellEditor());
		cm.getColumn(SelectionTableModel.COLUMN_NAME).setCellRenderer(new NameCellRenderer());
		// Auto-resizing of the last column together with a width cap of 30 on the checkbox column
		// lets the name column take the remaining width.
		table.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
		col.setMaxWidth(30);

		JScrollPane sp = new JScrollPane(table);
		JViewport vp = sp.getViewport();

		// An opaque viewport in the table's background color makes the empty area below the rows
		// match the table.
		vp.setOpaque(true);
		vp.setBackground(table.getBackground());

		return sp;
	}

	/**
	 * Both close paths dispose the window; the items already hold any changes, so callers read the
	 * result to decide whether to use them.
	 */
	final void onOk() {
		setResult(JOptionPane.OK_OPTION);
		dispose();
	}

	final void onCancel() {
		setResult(JOptionPane.CANCEL_OPTION);
		dispose();
	}

	private Component createButtonBar() {
		JPanel buttonPan = new JPanel();

		buttonPan.setLayout(new FlowLayout(FlowLayout.RIGHT));

		JButton okButton = new JButton("OK");

		okButton.addActionListener(new SelectionOkListener(this));
		okButton.setMnemonic('o');

		JButton cancelButton = new JButton("Cancel");

		cancelButton.addActionListener(new SelectionCancelListener(this));
		cancelButton.setMnemonic('c');
		setDefaultButton(okButton);
		setCancelButton(cancelButton);
		buttonPan.add(okButton);
		buttonPan.add(cancelButton);

		return buttonPan;
	}
}
