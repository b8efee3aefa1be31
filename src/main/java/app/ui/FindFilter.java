package app.ui;

/**
 * Finds the label given a numbering position.
 */
class FindFilter implements NumberingFilter {

	final ListNumbering owner;
	final int number;
	private ListLabel found;

	FindFilter(ListNumbering owner, int number) {
		this.owner = owner;
		this.number = number;
	}

	/**
	 * Every label passes. Only the first whose number matches is kept, and stopsScan then ends the
	 * scan.
	 */
	public boolean matches(ListLabel lab) {
		if (found == null && lab.getNumber() == number)
			found = lab;
		return true;
	}

	public boolean stopsScan() {
		return found != null;
	}

	public ListLabel getFound() {
		return found;
	}
}
