/*
 * Reads rows of typed columns into trees of diagram nodes, nesting an element under the previous
 * one when the next column's type cell sits one level lower. It then links the whole scope by
 * Parent ID. runImport collects the nodes of each row not skipped by columns, runs
 * applyRecursively on them, appends them to the caller's scope list and calls linkParentIds on the
 * full list. buildElementRange tracks the chain of open parents in a list and links each row's
 * other top-level nodes to that row's Diagram node. linkParentIds sets owners by Model ID,
 * attaches FK Column rows to the row with the matching ID, and removes from the scope every node
 * with a parent.
 */
package app.ui;

import java.util.HashMap;

public class ParentIdTreeBuilder extends TableHelper2 {

  public ParentIdTreeBuilder() {
    super();
  }

  public ScopeOptions runImport(ModelTable rows,
      NodeList scope, ModelSession msm, int[] columns, ImportSettings opts) {
    ScopeOptions opt = new ScopeOptions();
    ModelRow[] headerRows = rows.getRows();
    if (headerRows != null) {
      NodeList rootElements = scope;
      int index = -1;
      for (ModelRow hr : headerRows) {
        index++;
        if (super.containsValue(index, columns)) {
          continue;
        }
        NodeList subtree = buildRowElements(hr, opts);
        if (subtree != null) {
          applyRecursively(hr.getName(), index,
              subtree.toNodeArray());
          rootElements.addAllNodes(subtree);
        }
      }
      if (!rootElements.isEmpty()) {
        linkParentIds(rootElements, opts);
        opt.setScope(rootElements);
        opt.setEnabled(true);
      }
    }
    return opt;
  }

  protected NodeList buildRowElements(ModelRow row, ImportSettings opts) {
    // Covers every cell of the row; subclasses can call buildElementRange with a narrower range,
    // where colLast is exclusive.
    return buildElementRange(row, 0, row.getCellCount(), opts);
  }

  protected NodeList buildElementRange(ModelRow row, int colFirst, int colLast, ImportSettings opts) {
    NodeList elems = new NodeList();

    String type = null;
    int offset = 0;
    
    DiagramNode2 last = null;
    NodeList parents = new NodeList();
    int level = 0;
    DiagramNode2 diagram = null;
    int c = colFirst;
    int c2 = colLast;
    for (; c<c2; c++) {
      // resetParents is cleared only on the paths that keep the current nesting.
      boolean resetParents = true;
      boolean valueIsKey = false;
      // The header row read for a column's type equals the number of open parents, so with two
      // parents open the type comes from the third header row.
      int levelRef = parents.size();
      level = offset + levelRef;
      String nextType = cellText(row, level, c);
      if (nextType != null) {
        if (super.matchesKeyPair(row, level, c, opts)) {
          valueIsKey = true;
        } else {
          // stop at the first type cell that is not followed by a key pair
          break;
        }
      } else if (!isRowBlank(row, c)) {
        // if not blank, always inherit from previous cell
        nextType = type;
      }
      // get the type
      type = nextType;
      if (nextType != null) {
        ValueReader reader =
          HandlerFactory2.getInstance().createHandler(type);
          // Without a reader the nesting is dropped and the column skipped, while type stays set
          // for the columns that follow.
          if (reader == null) {
            last = null;
            parents.clearNodes();
            continue;
          }
          DiagramNode2 next = new DiagramNode2();
          next.setKey(type);
          int tmpCol = reader.readValue(row, level, c,
              next, valueIsKey, opts);
          // The loop resumes at the column the reader returned. A reader that consumed nothing
          // still yields a node, but its ids are not resolved.
          if (tmpCol != c) {
            c = (tmpCol - 1);
            resolveIds(next, opts);
          }
          if (last != null) {
            last.addChild(next);
            // Position is the node's index among its parent's children of the same type; for
            // example, the third Column under a table gets 2.
            next.setPosition(last.getChildrenByName(type).length - 1);
            // Types that getPropertyName maps to a name are added as children without an owner.
            if (ModelSynchronizer.getPropertyName(type) == null) {
              next.setOwner(last);
            }
          } else {
            elems.addNode(next);
            if ("Diagram".equals(type)) {
              diagram = next;
            }
          }

            // peek ahead: does the next column start with a matching key value
            boolean lastHasParent = false;
            // The nesting continues only if the next column's first cell whose header parseName
            // accepts holds a value that ValueMatcher matches against the options.
            if ((c+1) < c2) {
              ModelCell[] ends = row.getCellsAt(c+1);
              for (ModelCell end : ends) {
                if (NameUtils.parseName(end.getHeader())!= null) {
                  lastHasParent = ValueMatcher.matches(end.getValue(), opts.getOptions());
                  break;
                }
              }
            }
            if (lastHasParent) {
              // find the level at which the next column's type cell sits
              int parentLevel = -1;
              // Levels 0 to parents.size()+1 are probed in the next column. The first non-null
              // cell gives parentLevel, which stays -1 if none is found.
              for (int i=0; i<=(parents.size()+1); i++) {
                if (cellText(row, offset + i, c + 1) != null) {
                  parentLevel = i;
                  break;
                }
              }

              // For example, with two open parents, parentLevel 3 opens this node as a third
              // parent, 2 keeps the current parent, 1 pops back to the first, and 0 or -1 ends the
              // nesting.
              if (parentLevel <= 0) {
                resetParents = true;
              } else {
                if (parentLevel == parents.size() + 1) {
                  // one level deeper: this element becomes the parent
                  resetParents = false;
                  last = next;
                  parents.addNode(next);
                } else if (parentLevel == parents.size()) {
                  // same parent
                  resetParents = false;
                } else {
                  // back to an outer parent
                  resetParents = false;
                  for (int i=parents.size() - 1; i>=parentLevel; i--) {
                    parents.removeAt(i);
                  }
                  last = parents.getNode(parents.size() - 1);
                }
              }
            } else {
              // Without a matching key value in the next column the current nesting is kept
              // unchanged.
              resetParents = false;
            }
      } else {
        // A column with no type closes every open parent.
        resetParents = true;
      }
      if (resetParents) {
        last = null;
        parents.clearNodes();
      }
    }
    // Each other top-level node of the row is linked to the row's Diagram node; if several Diagram
    // nodes were read, only the last one is used.
    if (diagram != null) {
      for (int i=elems.size()-1; i >= 0; i--) {
        DiagramNode2 elem = elems.getNode(i);
        if (elem != diagram) {
          elem.setSibling(diagram);
          diagram.getLinks(true).addNode(elem);
        }
      }
    }
    return elems;
  }
  
  private void linkParentIds(NodeList nodes,
      ImportSettings opts) {
    
    HashMap nodesById = new HashMap();
    DiagramNode2 node;
    int size = nodes.size();
    for (int i=0; i<size; i++) {
      node = nodes.getNode(i);
     
      Attribute attr = node.lookupAttribute("Model ID");
      if (attr != null) {
        // Nodes are indexed by Model ID; a later duplicate replaces an earlier one.
        nodesById.put(attr.getInitialValue(), node);
      }
    }
    
    size = nodes.size();
    for (int i=0; i<size; i++) {
      node = nodes.getNode(i);
      
      Attribute id = node.lookupAttribute("Parent ID");
      Attribute attrName = node.lookupAttribute("Parent Name");
      if (id != null) {
        String s = id.getInitialValue();
        if (s != null) {
          // setOwner receives null when no node has that Model ID.
          node.setOwner((DiagramNode2) nodesById.get(s));
          // A foreign key's column row belongs to the table it refers to (its row by ID).
          for (int j = 0; "FK Column".equals(node.getKey()) && j < size; j++) {
            // The loop condition limits this search to FK Column nodes. The first non-FK Column
            // node whose ID value equals the Parent ID adopts the node.
            Attribute key = nodes.getNode(j).lookupAttribute(Attribute.ID);
            if (key != null && s.equals(key.getInitialValue()) && !"FK Column".equals(nodes.getNode(j).getKey())) {
              nodes.getNode(j).addChild(node);
              break;
            }
          }
          node.setDefaultValue(opts.resolveName(s));
        }
      }
      // Parent ID and Parent Name are stripped after use, and the node is enabled if either was
      // present.
      node.removeAttribute(id);
      node.removeAttribute(attrName);
      node.setEnabled(id != null || attrName != null);
    }
    // The rows now under a table are compared and merged with it.
    for (int i = nodes.size() - 1; i >= 0; i--) {
      // Walking backwards keeps the indices of nodes not yet visited valid while removing.
      if (nodes.getNode(i).getParent() != null) {
        nodes.removeAt(i);
      }
    }
  }


  private NodeList buildFlatElements(ModelRow row, ImportSettings opts) {
    NodeList elems = new NodeList();

    String type = null;

    DiagramNode2 last = null;
    NodeList parents = new NodeList();
    int level = -1;
    int offset = 0;
    
    DiagramNode2 diagram = null;
    int c2 = row.getCellCount();
    for (int i=0; i<c2; i++) {
      boolean lastHasParent = true;
      boolean valueIsKey = false;
      String nextType = cellText(row, offset, i);
      if (nextType != null) {
        level = 0;
        valueIsKey = true;
      } else if (!isRowBlank(row, i)) {
        // if not blank, always inherit from previous cell
        nextType = type;
      }
      // get the type
      type = nextType;
      if (nextType != null) {
        ValueReader reader =
          HandlerFactory2.getInstance().createHandler(type);
          if (reader == null) {
            last = null;
            parents.clearNodes();
            continue;
          }
          DiagramNode2 next = new DiagramNode2();
          next.setKey(type);
          int tmpCol = reader.readValue(row, offset, i,
              next, valueIsKey, opts);
          if (tmpCol != i) {
            i = (tmpCol - 1);
            resolveIds(next, opts);
          }
          if (last != null) {
            last.addChild(next);
            next.setPosition(level++);
          } else {
            elems.addNode(next);
            if ("Diagram".equals(type)) {
              diagram = next;
            }
          }
              String nextTypeLvl2 = cellText(row, offset, i + 1);
              if (nextTypeLvl2 != null) {
                lastHasParent = false;
                if (!nextTypeLvl2.equals(type)) {
                  int newLevel = -1;
                  int j2 = parents.size();
                  for (int i2 = 0; i2<j2; i2++) {
                    // find the deepest parent of the same type
                    if (type.equals(parents.getNode(i2).getKey())) {
                      newLevel = i2;
                    }
                  }
                  
                  if (newLevel < 1) {
                    last = next;
                    parents.addNode(last);
                  } else {
                    last = parents.getNode(newLevel - 1);
                    for (int i2 = parents.size(); i2 > newLevel; i2--) {
                      parents.removeAt(i2);
                    }
                  }
                }
              } else if (!isRowBlank(row, i + 1)) {
                lastHasParent = false;
              }
      } else {
        lastHasParent = true;
      }
      if (lastHasParent) {
        last = null;
        parents.clearNodes();
      }
    }
    if (diagram != null) {
      for (int i=elems.size()-1; i >= 0; i--) {
        DiagramNode2 elem = elems.getNode(i);
        if (elem != diagram) {
          elem.setSibling(diagram);
          diagram.getLinks(true).addNode(elem);
        }
      }
    }
    return elems;
  }
}
