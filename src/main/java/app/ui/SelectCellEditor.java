/*
 * A checkbox that serves as the cell editor of the selection table's Boolean column. A click fires
 * an action, EditorStopListener calls stopCellEditing, and the registered listeners get
 * editingStopped; JTable, as such a listener, then reads getCellEditorValue and stores it through
 * the table model. Editing starts on any event and is never refused.
 */
package app.ui;

import java.awt.Component;
import java.util.EventObject;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.table.TableCellEditor;

public class SelectCellEditor extends JCheckBox implements TableCellEditor {
	private Vector listeners;

	public SelectCellEditor() {
		super();
		// Transparent, so the table cell's background shows behind the box.
		setOpaque(false);
		setBackground(null);
		addActionListener(new EditorStopListener(this));
		setHorizontalAlignment(SwingConstants.CENTER);
	}

	public Component getTableCellEditorComponent(JTable aTable, Object aValue, boolean aIsSelected,
			int aRow, int aColumn) {
		// The value must be a non-null Boolean; the table, row and column are ignored.
		setSelected(((Boolean) aValue).booleanValue());

		return this;
	}

	public Object getCellEditorValue() {
		return Boolean.valueOf(isSelected());
	}

	public boolean isCellEditable(EventObject anEvent) {
		return true;
	}

	public boolean shouldSelectCell(EventObject anEvent) {
		return true;
	}

	public boolean stopCellEditing() {
		fireEditingStopped();

		return true;
	}

	public void cancelCellEditing() {
		fireEditingCanceled();
	}

	/**
	 * Listeners are copied into an array first, so a listener that removes itself while being
	 * notified does not disturb the loop, as JTable does when it removes the editor.
	 */
	private void fireEditingStopped() {
		if (listeners != null) {
			int len = listeners.size();
			ChangeEvent ce = new ChangeEvent(this);
			CellEditorListener[] listenerArray = new CellEditorListener[len];

			listeners.toArray(listenerArray);

			for (int i = 0; i < len; i++)
				listenerArray[i].editingStopped(ce);
		}
	}

	private void fireEditingCanceled() {
		if (listeners != null) {
			int len = listeners.size();
			ChangeEvent ce = new ChangeEvent(this);
			CellEditorListener[] listenerArray = new CellEditorListener[len];

			listeners.toArray(listenerArray);

			for (int i = 0; i < len; i++)
				listenerArray[i].editingCanceled(ce);
		}
	}

	/**
	 * The list is created on the first listener, skips nulls and duplicates, and is set back to
	 * null once the last listener is removed.
	 */
	public void addCellEditorListener(CellEditorListener l) {
		if (l != null) {
			if (listeners == null) {
				listeners = new Vector();
				listeners.add(l);
			} else if (!listeners.contains(l))
				listeners.add(l);
		}
	}

	public void removeCellEditorListener(CellEditorListener l) {
		if (l != null && listeners != null) {
			listeners.remove(l);

			if (listeners.isEmpty())
				listeners = null;
		}
	}
}
