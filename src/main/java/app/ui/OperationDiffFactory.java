package app.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * Compares a classifier's deleted operations with its current ones: a lone deleted operation and
 * a lone created ('C') one with the same parameters are a rename.
 */
public class OperationDiffFactory {
	private static final OperationDiffFactory INSTANCE = new OperationDiffFactory();

	public static OperationDiffFactory getInstance() {
		return INSTANCE;
	}

	public OperationDiff compare(EjbTypeInfo[] deleted, EjbTypeInfo[] current, UmlClassifier owner,
			UmlModelContext modelContext) {
		List created = new ArrayList();
		for (int i = 0; i < current.length; i++) {
			if (current[i].getChangeState() == 'C') {
				created.add(current[i]);
			}
		}
		List matched = new ArrayList();
		// Only exactly one deleted and one created operation make a rename; any other counts give
		// no syncs and an empty match list.
		if (deleted.length == 1 && created.size() == 1 && sameParameters(deleted[0], (EjbTypeInfo) created.get(0))) {
			matched.add(deleted[0]);
			matched.add(created.get(0));
			return new OperationDiff(matched, new OperationSync[] {
					new OperationSync(deleted[0], (EjbTypeInfo) created.get(0)) });
		}
		return new OperationDiff(matched, new OperationSync[0]);
	}

	private boolean sameParameters(EjbTypeInfo a, EjbTypeInfo b) {
		String sa = a.getQualifiedName();
		String sb = b.getQualifiedName();
		// Compares everything from the first '(' on, so "a.B.run(int)" and "a.B.start(int)" match;
		// a name without '(' throws.
		return sa.substring(sa.indexOf('(')).equals(sb.substring(sb.indexOf('(')));
	}
}
