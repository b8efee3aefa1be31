/*
 * Holds the fixed index of ArchiMate relation types the builder follows and the registry of
 * allowed source and target types for each.
 */
package app.ui;

import java.util.HashMap;
import java.util.Map;

public class RelationTypes {

	private final Map typeIndex;
	private final TypeRegistry registry = new TypeRegistry();

	/**
	 * Passes when the type is null, empty or indexed, and both type arrays contain at least one
	 * registered type. A null array fails.
	 */
	public static boolean isValidRelation(String type, String[] fromTypes, String[] toTypes) {
		final RelationTypes relationTypes = new RelationTypes();
		if ((type == null) || (type.length() == 0) || relationTypes.isKnownType(type)) {
			if (relationTypes.hasValidType(fromTypes) && relationTypes.hasValidType(toTypes))
				return true;
		}
		return false;
	}

	public RelationTypes() {
		this.typeIndex = buildTypeIndex();
	}

	/**
	 * The indexes 0–6 set link sort order and walk depth, so changing them reorders flows and
	 * highlight depths.
	 */
	private static Map buildTypeIndex() {
		final Map result = new HashMap();
		result.put("ArchiMateAssociation", 0);
		result.put("ArchiMateAccess", 1);
		result.put("ArchiMateUsedBy", 2);
		result.put("ArchiMateRealization", 3);
		result.put("ArchiMateAssignment", 4);
		result.put("ArchiMateAggregation", 5);
		result.put("ArchiMateComposition", 6);
		return result;
	}

	public boolean hasValidType(String[] types) {
		if (types != null) {
			for (String type : types)
				if (registry.isRegistered(type))
					return true;
		}
		return false;
	}

	/**
	 * Returns -1 for any unindexed type, and callers drop those relations.
	 */
	int indexOf(String type) {
		Integer index = (Integer) typeIndex.get(type);
		if (index == null)
			return -1;
		return index;
	}

	public boolean isKnownType(String type) {
		return indexOf(type) > -1;
	}

	/**
	 * As isValidLink reads it, the result maps a source type to a collection of allowed target
	 * types.
	 */
	Map getRelationsFor(String type) {
		return (Map) registry.typesByName.get(type);
	}

}
