/*
 * Sorts CandidateRow objects by the label shown for their rank, ignoring case, through
 * UseCaseTableModel.compareNames, with the sign flipped for descending.
 */
package app.ui;

import java.util.Comparator;

/**
 * Sorts table rows on rank column.
 */
class RankComparator
	implements Comparator
{
	
	public RankComparator(boolean ascending) {
		this.direction = ascending ? 1 : -1;
	}
	
	public int compare(Object a, Object b) {
		if ((a instanceof CandidateRow) && (b instanceof CandidateRow)) {
			CandidateRow caseA = (CandidateRow)a;
			CandidateRow caseB = (CandidateRow)b;

			// A missing rank is passed as null, so unranked rows sort after ranked ones when
			// ascending and before them when descending.
			return UseCaseTableModel.compareNames(
					(caseA.getRank() == null) ?
						null : caseA.getRank().getLabel(),
					(caseB.getRank() == null) ?
						null : caseB.getRank().getLabel()) * this.direction;
		}
		else {
			return -1;
		}
	}
	
	private int direction;

} // RankComparator
