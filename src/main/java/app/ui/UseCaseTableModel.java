package app.ui;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashSet;

import javax.swing.JComboBox;
import javax.swing.JTable;

class UseCaseTableModel
		extends SortableTableModel
{

	/*+---------------------------------------------------------------------+*
	 * FIELDS                                                                 *
	 *+---------------------------------------------------------------------+*/

	/** All rows */
	private CandidateRow[] allRows;

	/** Visible rows */
	private CandidateRow[] visibleRows;

	/** Table that we're sorting */
	private JTable table;

	/** Filter combo */
	private JComboBox filterCombo;

	private static final int COLUMN_RANK = 0;
	private static final int COLUMN_USE_CASE = 1;
	private static final int COLUMN_JUSTIFICATION = 2;
	private ContentNode scope;


	/*+---------------------------------------------------------------------+*
	 * METHODS                                                                *
	 *+---------------------------------------------------------------------+*/

	/**
	 * Sets the table and the rank filter combo used by this model.
	 *
	 * @param table
	 * @param filterCombo
	 */
	public void setComponents(JTable table, JComboBox filterCombo) {
		this.table = table;
		this.filterCombo = filterCombo;
	}

	/**
	 * Sets all rows and applies the given filter.
	 *
	 * @param rows
	 */
	public void setRows(
		CandidateRow[] rows,
		boolean showAll,
		NodeItem filterRank,
		final ContentNode scope)
	{
		allRows = rows;

		visibleRows = rows;
		applyFilter(showAll, filterRank, scope);
	}

	/**
	 * Returns the visible row at the given index.
	 *
	 * @param row
	 * @return  Visible row.
	 */
	public CandidateRow getRow(int row) {
		// Indexes refer to visible, filtered rows, not to allRows.
		return visibleRows[row];
	}
	
	public CandidateRow[] getAllRows() {
		return allRows;
	}

	public int indexOf(FeatureType ft) {
		CandidateRow[] rows = this.visibleRows;
		int ii = (rows != null) ? rows.length : 0;

		for (int jj = 0; jj < ii; jj++) {
			if (rows[jj].getElement() == ft) {
				return jj;
			}
		}
		
		return -1;
	}
	
	/**
	 * Applies optional filtering by rank and content node.
	 * 
	 * @param showAll  Show all ranks?
	 * @param filterRank  Rank filter (when showAll is False)
	 * @param filter  Content node whose feature types limit the rows, or null.
	 * 
	 */
	public synchronized void applyFilter(
		boolean showAll,
		NodeItem filterRank,
		final ContentNode filter)
	{
		// Update row heights in existing visible rows, so we don't lose
		// the user's adjustments.
		CandidateRow[] rows = this.visibleRows;
		int ii = (rows != null) ? rows.length : 0;

		for (int jj = 0; jj < ii; jj++) {
			// This assumes the table still shows the old visibleRows in order, so table row jj
			// matches rows[jj].
			rows[jj].setRowHeight(this.table.getRowHeight(jj));
		}

		if (showAll) {
			this.visibleRows = filterRows(filter, this.allRows);
		}
		else {
			Collection c = new ArrayList();
			rows = this.allRows;
			ii = (rows != null) ? rows.length : 0;

			for (int jj = 0; jj < ii; jj++) {
				CandidateRow row = rows[jj];
				// A null filterRank selects only rows without a rank, while a NodeItem selects
				// rows whose rank equals it by node.
				if (row.getRank() == null) {
					if (filterRank == null) {
						c.add(row);
					}
				}
				else if (row.getRank().equals(filterRank)) {
					c.add(row);
				}
			}

			CandidateRow[] useCases = new CandidateRow[c.size()];
			c.toArray(useCases);
			this.visibleRows = filterRows(filter, useCases);
		}

		// The table must see the new row count before heights are set for the new indexes.
		fireTableDataChanged();

		// Restore the heights of any rows that are now visible.
		rows = this.visibleRows;
		ii = (rows != null) ? rows.length : 0;

		for (int jj = 0; jj < ii; jj++) {
			this.table.setRowHeight(jj, this.visibleRows[jj].getRowHeight());
		}
	}

	private CandidateRow[] filterRows(
		final ContentNode filter,
		CandidateRow[] rows)
	{
		// The scope is remembered so that a rank edit in setValueAt can filter again with the same
		// content node.
		this.scope = filter;
		// Filter against the given content node, if provided.
		if (filter == null) {
			return rows;
		}

		Collection uc4g = new HashSet();
		Document2[] docs = filter.getDocuments();
		int ii = (docs != null) ? docs.length : 0;

		for (int jj = 0; jj < ii; jj++) {
			ModelElement me = docs[jj].getElement();
			if (me instanceof FeatureType) {
				uc4g.add(me);
			}
		}
		
		Collection result = new ArrayList();
		ii = (rows != null) ? rows.length : 0;

		for (int jj = 0; jj < ii; jj++) {
			CandidateRow row = rows[jj];
			if (uc4g.contains(row.getElement())) {
				// This removes duplicate rows by identity, because CandidateRow does not override
				// equals.
				if (!result.contains(row)) {
					result.add(row);
				}
			}
		}

		CandidateRow[] newRows = new CandidateRow[result.size()];
		result.toArray(newRows);

		return newRows;
	}

	public Class getColumnClass(int column) {
		if (column == COLUMN_RANK) {
			return NodeItem.class;
		}
		else {
			return String.class;
		}
	}

	public int getColumnCount() {
		return 3;
	}

	public String getColumnName(int column) {
		switch (column) {
			case COLUMN_RANK:
				return Messages.getInstance().getString("Rank");

			case COLUMN_USE_CASE:
				return Messages.getInstance().getString("Use Case");

			case COLUMN_JUSTIFICATION:
				return Messages.getInstance().getString("Justification");
		}

		return null;
	}

	public int getRowCount() {
		return (visibleRows != null) ? visibleRows.length : 0;
	}

	public boolean isCellEditable(int row, int column) {
		return true;
	}

	public void setValueAt(Object output, int row, int column) {
		CandidateRow rowItem = getRow(row);

		switch (column) {
			case COLUMN_RANK:
				boolean changed = false;

				// Choosing "unspecified" stores null. A change is flagged only when the rank
				// actually differs, so refiltering is not triggered needlessly.
				if ((output == null) || output.equals("unspecified")) {
					output = null;

					if (rowItem.getRank() != null) {
						changed = true;
					}
				}
				else if (!output.equals(rowItem.getRank())) {
					changed = true;
				}

				rowItem.setRank((NodeItem)output);

				if (changed) {
					Object filter = this.filterCombo.getSelectedItem();

					// Refiltering happens only when a specific rank filter is active. Under "all",
					// an edited row stays visible.
					if (filter instanceof NodeItem) {
						applyFilter(
							false, (NodeItem)filter, this.scope);
					}
				}

				break;

			case COLUMN_USE_CASE:
				rowItem.setNickname((String)output);

				break;

			case COLUMN_JUSTIFICATION:
				rowItem.setJustification((String)output);

				break;
		}

		// After refiltering, row may point to a different row or be past the end of the table.
		fireTableCellUpdated(row, column);
	}

	public Object getValueAt(int row, int column) {
		CandidateRow rowObj = getRow(row);

		switch (column) {
			case COLUMN_RANK:
				NodeItem rankItem = rowObj.getRank();

				if (rankItem == null) {
					return "unspecified";
				}
				else {
					return rankItem;
				}

			case COLUMN_USE_CASE:
				return rowObj.getNickname();

			case COLUMN_JUSTIFICATION:
				return rowObj.getJustification();

			default:
				return null;
		}
	}

	/** All columns are sortable. */
	@Override
	public boolean isSortable(int column) {
		return true;
	}

	@Override
	public synchronized void sortByColumn(int column, boolean ascending) {
		super.sortByColumn(column, ascending);

		if (getRowCount() > 1) {
			Comparator comparator;

			switch (column) {
				case COLUMN_RANK:
					comparator = new RankComparator(ascending);

					break;

				case COLUMN_USE_CASE:
					comparator = new UseCaseComparator(ascending);

					break;

				case COLUMN_JUSTIFICATION:
					comparator = new JustificationComparator(ascending);

					break;

				default:
					comparator = null;

					break;
			}

			if (comparator != null) {
				Collection selRows = new HashSet();
				// Selections are kept by row object, not by index, so they follow their rows
				// through the sort.
				int[] selections = table.getSelectedRows();
				int ii = (selections != null) ? selections.length : 0;

				for (int jj = 0; jj < ii; jj++) {
					selRows.add(visibleRows[selections[jj]]);
				}

				// Save the row heights in case any rows have been resized
				// by the user.
				int rowcount = visibleRows.length;

				for (int jj = 0; jj < rowcount; jj++) {
					visibleRows[jj].setRowHeight(table.getRowHeight(jj));
				}

				// Sort the elements.
				Arrays.sort(visibleRows, comparator);

				// Restore row heights and selection in the new order.
				fireTableDataChanged();

				for (int jj = 0; jj < rowcount; jj++) {
					table.setRowHeight(jj, visibleRows[jj].getRowHeight());

					// Restore selection.
					if (selRows.contains(visibleRows[jj])) {
						table.addRowSelectionInterval(jj, jj);
					}
				}
			}
		}
	}

	/**
	 * Compares two names ignoring case; empty names sort last.
	 * 
	 * @param a
	 * @param b
	 * @return  Comparison result.
	 */
	static int compareNames(String a, String b) {
		// Two empty names are equal.
		if ((b == null) || (b.length() == 0)) {
			return ((a == null) || (a.length() == 0)) ? 0 : -1;
		}
		else if ((a != null) && (a.length() != 0)) {
			return a.compareToIgnoreCase(b);
		}
		else {
			return 1;
		}
	}

} // UseCaseTableModel
