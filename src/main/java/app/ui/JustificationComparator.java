/*
 * Sorts CandidateRow objects by justification through UseCaseTableModel.compareNames, which
 * ignores case and puts empty text last when ascending, and flips the sign for descending.
 */
package app.ui;

import java.util.Comparator;

/**
 * Sorts table rows on justification column.
 */
class JustificationComparator
	implements Comparator
{

	public JustificationComparator(boolean ascending) {
		// Sign multiplier: compareNames("a", "b") is negative, so descending order makes it
		// positive.
		this.direction = ascending ? 1 : -1;
	}

	public int compare(Object a, Object b) {
		if ((a instanceof CandidateRow) && (b instanceof CandidateRow)) {
			CandidateRow caseA = (CandidateRow)a;
			CandidateRow caseB = (CandidateRow)b;

			return UseCaseTableModel.compareNames(
					caseA.getJustification(), caseB.getJustification())
				* this.direction;
		}
		else {
			return -1;
		}
	}
	
	private int direction;

} // JustificationComparator
