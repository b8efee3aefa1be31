package app.ui;

/**
 * Counts the labels before a label.
 */
class CountFilter implements NumberingFilter {

	final ListNumbering owner;
	final ListLabel label;
	private int count;
	private boolean found;

	CountFilter(ListNumbering owner, ListLabel label) {
		this.owner = owner;
		this.label = label;
	}

	/**
	 * Counts every label until the given label is met, and always returns true so all labels are
	 * taken. For example, A, B, label, C gives 2.
	 */
	public boolean matches(ListLabel lab) {
		if (lab == label)
			found = true;
		else if (!found)
			count++;
		return true;
	}

	/**
	 * Tells the scan to stop once the label has been met.
	 */
	public boolean stopsScan() {
		return found;
	}

	public int getCount() {
		return count;
	}
}
