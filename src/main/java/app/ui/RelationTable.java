/*
 * Records, for one model type, which target types each source type connects to. addRelation
 * creates the set for a new source on first use and ignores a repeated pair.
 */
package app.ui;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

class RelationTable {
  public final String modelType;
  final Map relations = new HashMap(); // <from:String, tos:Collection<String>>

  public RelationTable(String modelType) {
    this.modelType = modelType;
  }

  public void addRelation(String fromModelType, String toModelType) {
    Collection tos = (Collection) relations.get(fromModelType);
    if (tos == null) {
      tos = new HashSet();
      relations.put(fromModelType, tos);
    }
    tos.add(toModelType);
  }
}
