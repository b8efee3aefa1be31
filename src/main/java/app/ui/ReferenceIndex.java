/*
 * Maps element ids registered from matrix cells to that cell's DiagramEdge, so visitors can mark
 * edges as referenced by id. register records each row and column ref and its optional key.
 * findTargets then looks up an id directly or through the key map and creates a cell's edge on the
 * first hit, storing it back into the grid.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class ReferenceIndex {
  /**
   * Element id -> DiagramEdge, or int[] {row, col} until the edge is created
   */
  private final Map idToTarget = new HashMap();
  /**
   * Lookup key -> Element ids
   */
  private final Map typeToIds = new HashMap();
  private final Collection visitedList = new ArrayList();
  private final Collection modelTypes = new HashSet();

  private final DiagramEdge[][] grid;
  private final ElementRef2[] rowKeys;
  private final ElementRef2[] colKeys;

  private final boolean strict;

  public ReferenceIndex(DiagramEdge[][] grid, ElementRef2[] rowKeys, ElementRef2[] colKeys,
          boolean strict) {
    this.grid = grid;
    this.rowKeys = rowKeys;
    this.colKeys = colKeys;
    this.strict = strict;
  }

  /**
   * Expects row and col within grid bounds. Registering the same element id again makes the later
   * cell win in idToTarget, while the key's id array gets the id appended a second time.
   */
  public void register(ElementRef2 ref, int row, int col) {
    DiagramEdge edge = grid[row][col];

    if (edge != null) {
      idToTarget.put(ref.element.getId(), edge);
    } else {
      int[] pos = new int[] {row, col};

      idToTarget.put(ref.element.getId(), pos);
    }

    visitedList.add(ref);
    // Records the model types seen, so hasModelType can gate descent in the reference visitor.
    if (!modelTypes.contains(ref.element.getModelType())) {
      modelTypes.add(ref.element.getModelType());
    }

    // Each call grows the key's id array by one; two refs with key k give {id1, id2}.
    if (ref.key != null) {
      String[] ids = (String[]) typeToIds.get(ref.key);
      String[] newIds;

      if (ids == null) {
        newIds = new String[] {ref.element.getId()};
      } else {
        newIds = new String[ids.length + 1];

        System.arraycopy(ids, 0, newIds, 0, ids.length);
        newIds[ids.length] = ref.element.getId();
      }

      typeToIds.put(ref.key, newIds);
    }
  }

  public ElementRef2[] getRegistered() {
    return (ElementRef2[]) visitedList.toArray(new ElementRef2[visitedList.size()]);
  }

  private DiagramEdge resolveTarget(String s) {
    Object found = idToTarget.get(s);

    if (found instanceof DiagramEdge) {
      return (DiagramEdge) found;
    }

    // Callers check containsId first, so a non-edge entry is the {row, col} pair stored by
    // register.
    int[] pos = (int[]) found;
    int row = pos[0];
    int col = pos[1];

    DiagramEdge edge = grid[row][col];
    if (edge == null) {
      edge = new DiagramEdge(rowKeys[row].element, colKeys[col].element);
      grid[row][col] = edge;
    }
    // Replaces the position with the edge, so later lookups return it directly.
    idToTarget.put(s, edge);
    return edge;
  }

  private boolean containsId(String s) {
    return idToTarget.containsKey(s);
  }

  /**
   * A directly registered id takes precedence over a key with the same text. Returns null when
   * neither matches; otherwise each matched edge is flagged referenced and returned.
   */
  public DiagramEdge[] findTargets(String s) {
    if (containsId(s)) {
      DiagramEdge edge = resolveTarget(s);
      edge.setReferenced(true);
      return new DiagramEdge[] {edge};
    }

    String[] ids = (String[]) typeToIds.get(s);
    if (ids != null) {
      // A single-id key is returned without building a list.
      if (ids.length == 1) {
        String id = ids[0];
        if (containsId(id)) {
          DiagramEdge edge = resolveTarget(id);
          edge.setReferenced(true);
          return new DiagramEdge[] {edge};
        }
      } else {
        Collection matches = new ArrayList();

        for (String id : ids) {
          if (containsId(id)) {
            DiagramEdge edge = resolveTarget(id);
            edge.setReferenced(true);
            matches.add(edge);
          }
        }

        if (matches.size() > 0) {
          return (DiagramEdge[]) matches.toArray(new DiagramEdge[matches.size()]);
        }
      }
    }

    return null;
  }

  public boolean isStrict() {
    return strict;
  }

  public boolean hasModelType(String s) {
    return modelTypes.contains(s);
  }
}
