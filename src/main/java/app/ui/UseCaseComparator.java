/*
 * Sorts CandidateRow objects by nickname through UseCaseTableModel.compareNames, so case is
 * ignored and empty or null nicknames come last when ascending and first when descending.
 */
package app.ui;

import java.util.Comparator;

/**
 * Sorts table rows on use case column.
 */
class UseCaseComparator
	implements Comparator
{

	public UseCaseComparator(boolean ascending) {
		// A value of +1 keeps the compareNames order and -1 reverses it.
		this.direction = ascending ? 1 : -1;
	}

	public int compare(Object a, Object b) {
		if ((a instanceof CandidateRow) && (b instanceof CandidateRow)) {
			CandidateRow caseA = (CandidateRow)a;
			CandidateRow caseB = (CandidateRow)b;

			return UseCaseTableModel.compareNames(caseA.getNickname(),
					caseB.getNickname()) * this.direction;
		}
		else {
			return -1;
		}
	}
	
	private int direction;

} // UseCaseComparator
