package app.ui;

/**
 * Texts of a field that share one list label.
 */
public class LeafScanAction extends ScanAction {

	private final LeafNode[] leaves;

	public LeafScanAction(FieldElement field, LeafNode[] leaves) {
		super(field);
		// The array is kept as given, not copied.
		this.leaves = leaves;
	}

	public LeafNode[] getLeaves() {
		return leaves;
	}
}
