package app.ui;

import java.util.List;

/**
 * The attributes of a classifier found renamed, and the syncs that rename their elements.
 */
public class AttributeDiff {
	private final List matched;

	private final AttributeSync[] syncs;

	public AttributeDiff(List matched, AttributeSync[] syncs) {
		this.matched = matched;
		this.syncs = syncs;
	}

	public AttributeSync[] getSyncs() {
		return syncs;
	}

	/**
	 * Whether the attribute is handled by one of the syncs.
	 */
	public boolean contains(UmlAttribute attribute) {
		// Holds both the deleted and the created attribute of a rename; empty when no rename was
		// found.
		return matched.contains(attribute);
	}
}
