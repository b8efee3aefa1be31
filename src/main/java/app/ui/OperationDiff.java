package app.ui;

import java.util.List;

/**
 * The operations of a classifier found renamed, and the syncs that rename their elements.
 */
public class OperationDiff {
	private final List matched;

	private final OperationSync[] syncs;

	public OperationDiff(List matched, OperationSync[] syncs) {
		this.matched = matched;
		this.syncs = syncs;
	}

	public OperationSync[] getSyncs() {
		return syncs;
	}

	/**
	 * Whether the operation is handled by one of the syncs.
	 */
	public boolean contains(EjbTypeInfo operation) {
		// The list holds both operations of a rename, so either one counts as handled.
		return matched.contains(operation);
	}
}
