package app.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * Compares a classifier's deleted attributes with its current ones: a lone deleted attribute and
 * a lone created ('C') one are a rename.
 */
public class AttributeDiffFactory {
	private static final AttributeDiffFactory INSTANCE = new AttributeDiffFactory();

	public static AttributeDiffFactory getInstance() {
		return INSTANCE;
	}

	public AttributeDiff compare(UmlAttribute[] deleted, UmlAttribute[] current, EjbSourceFile classInfo,
			UmlModelContext modelContext) {
		List created = new ArrayList();
		for (int i = 0; i < current.length; i++) {
			// 'C' marks an attribute created since the last comparison.
			if (current[i].getChangeState() == 'C') {
				created.add(current[i]);
			}
		}
		List matched = new ArrayList();
		// Only one deleted plus one created counts; two renames at once give no syncs at all.
		if (deleted.length == 1 && created.size() == 1) {
			matched.add(deleted[0]);
			matched.add(created.get(0));
			return new AttributeDiff(matched, new AttributeSync[] {
					new AttributeSync(deleted[0], (UmlAttribute) created.get(0)) });
		}
		return new AttributeDiff(matched, new AttributeSync[0]);
	}
}
