package app.ui;

/**
 * Candidate use case table row.
 */
class CandidateRow {

	/*+---------------------------------------------------------------------+*
	 * METHODS                                                                *
	 *+---------------------------------------------------------------------+*/

	/**
	 * Creates a new CandidateRow representing the given feature type.
	 *
	 * @param element Feature type represented
	 */
	public CandidateRow(FeatureType element) {
		this.element = element;

		// Values are copied when the row is built, and edits stay in the row until they are
		// compared with isChanged.
		nickname = element.getNickname();

		if (element.getRank() != null) {
			rank = new NodeItem(element.getRank());
		}
		else {
			rank = null;
		}

		justification = element.getJustification();
	}

	/**
	 * Returns the feature type represented.
	 *
	 * @return Feature type
	 */
	public FeatureType getElement() {
		return element;
	}

	/**
	 * Sets the nickname to be shown in the table for this entry.
	 *
	 * @param nickname Table nickname.
	 */
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	/**
	 * Returns the nickname shown in the table for this entry.
	 *
	 * @return Table nickname.
	 */
	public String getNickname() {
		return nickname;
	}

	/**
	 * Sets the rank for this entry.
	 *
	 * @param rank Rank, or <code>null</code> to remove the rank.
	 */
	public void setRank(NodeItem rank) {
		this.rank = rank;
	}

	/**
	 * Returns the current rank for this entry.
	 *
	 * @return NodeItem that defines the rank, or <code>null</code>
	 * for no rank.
	 */
	public NodeItem getRank() {
		return rank;
	}

	/**
	 * Sets the justification for this entry.
	 *
	 * @param justification Justification.
	 */
	public void setJustification(String justification) {
		this.justification = justification;
	}

	/**
	 * Returns the current justification for this entry.
	 *
	 * @return Justification.
	 */
	public String getJustification() {
		return justification;
	}

	/**
	 * Sets the row height.
	 * 
	 * @param rowHeight
	 */
	public void setRowHeight(int rowHeight) {
		this.rowHeight = rowHeight;
	}

	/**
	 * Returns the row height.
	 * 
	 * @return Row height.
	 */
	public int getRowHeight() {
		return this.rowHeight;
	}

	public boolean isChanged(int rowHeight) {
		FeatureType element = this.getElement();
		
		if (!sameText(element.getNickname(), this.getNickname())) {
			return true;
		}
		
		// A rank with a null node is treated the same as having no rank.
		if ((this.getRank() == null) || (this.getRank().getNode() == null)) {
			if (element.getRank() != null) {
				return true;
			}
		}
		else {
			if (!this.getRank().getNode().equals(element.getRank())) {
				return true;
			}
		}
		
		if (!sameText(element.getJustification(), this.getJustification())) {
			return true;
		}
		
		// The height to compare is passed in by the caller, not read from this row's stored
		// height.
		if (rowHeight != element.getRowHeight()) {
			return true;
		}

		return false;
	}

	/**
	 * Null and empty text count as equal, so clearing a null field is not reported as a change.
	 */
	private boolean sameText(String a, String b) {
		if (a == null) {
			return ((b == null) || (b.length() == 0));
		}
		else if (b == null) {
			return ((a == null) || (a.length() == 0));
		}
		else {
			return a.equals(b);
		}
	}

	/*+---------------------------------------------------------------------+*
	 * FIELDS                                                                 *
	 *+---------------------------------------------------------------------+*/

	private final FeatureType element;
	private String nickname;
	private NodeItem rank;
	private String justification;
	private int rowHeight;

} // CandidateRow
