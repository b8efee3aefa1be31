/*
 * Orders section names by the rank that their RelationTable's model type has in typeOrder, and
 * falls back to name order when neither is ranked.
 */
package app.ui;

import java.util.Comparator;
import java.util.Map;

final class ModelTypeOrder implements Comparator {
  final Map modelsByName;
  final Map typeOrder;

  ModelTypeOrder(Map modelsByName, Map typeOrder) {
    this.modelsByName = modelsByName;
    this.typeOrder = typeOrder;
  }

  public int compareTypes(String x, String y) {
    // Both names must be keys of modelsByName; a missing name gives a null table, and the field
    // access throws.
    RelationTable xModel = (RelationTable) modelsByName.get(x);
    RelationTable yModel = (RelationTable) modelsByName.get(y);

    Integer idxX = (Integer) typeOrder.get(xModel.modelType);
    Integer idxY = (Integer) typeOrder.get(yModel.modelType);
    // Unranked sections sort before ranked ones; two unranked sections sort by name.
    if (idxY == null) return idxX == null ? x.compareTo(y) : 1;
    if (idxX == null) return -1;
    // Example: ranks 2 and 5 give -3, so x sorts first.
    return idxX.intValue() - idxY.intValue();
  }

  public int compare(Object o1, Object o2) {
    return compareTypes((String) o1, (String) o2);
  }
}
