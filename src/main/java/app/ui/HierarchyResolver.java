/*
 * Reads rows of typed cells into diagram nodes, then resolves each node's parent from its Diagram
 * ID, Diagram Name, Parent ID and Parent Name attributes. The parent is either a Diagram node or
 * an owning model element. runImport stores the settings, builds nodes per row through
 * buildElements, and passes the combined scope to resolveParents; the list that call returns, not
 * the input list, becomes the result scope. When a Diagram Name matches nothing in scope,
 * findOrCreateParent searches the project's diagrams and their shapes and creates a node carrying
 * the match's ID. The lazily built childTypeTable says which parent types each node type may have.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;

public class HierarchyResolver extends TableHelper2 {
  
  /**
   * Maps a child type to the types allowed to contain it; it is filled on first use by
   * getChildTypeTable.
   */
  private Hashtable childTypeTable;
  
  /**
   * Set at the start of runImport and read in resolveParents, so resolveParents relies on
   * runImport having set it first.
   */
  private ImportSettings options;
  
  public ScopeOptions runImport(ModelTable rows,
      NodeList scope, ModelSession msm, int[] columns, ImportSettings opts) {
    options = opts;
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
        NodeList subtree = buildElements(hr, opts);
        if (subtree != null) {
          applyRecursively(hr.getName(), index,
              subtree.toNodeArray());
          rootElements.addAllNodes(subtree);
        }
      }
      if (!rootElements.isEmpty()) {
        // The resulting scope holds only nodes whose keep flag stayed true plus parents created
        // from the project, not the full input list.
        opt.setScope(resolveParents(rootElements, msm));
        opt.setEnabled(true);
      }
    }
    return opt;
  }

  /**
   * Each column whose top cell holds a type starts a node. A blank top cell over a non-blank
   * column continues the previous type, and a fully blank column clears the current type.
   */
  private NodeList buildElements(ModelRow row, ImportSettings opts) {
    NodeList elems = new NodeList();

    String type = null;

    int offset = 0;
    
    int c2 = row.getCellCount();
    for (int i=0; i<c2; i++) {
      boolean valueIsKey = false;
      String nextType = cellText(row, offset, i);
      if (nextType != null) {
        valueIsKey = true;
        if (!super.matchesKeyPair(row, offset, i, opts)) {
          // stop at the first type cell that is not followed by a key pair
          break;
        }
      } else if (!isRowBlank(row, i)) {
        nextType = type;
      }
      // get the type
      type = nextType;
      if (nextType != null) {
        ValueReader reader =
          HandlerFactory2.getInstance().createHandler(type);
        // With no reader the column is skipped, but type stays set, so the next non-blank column
        // retries the same type.
        if (reader == null) {
          continue;
        }
        DiagramNode2 next = new DiagramNode2();
        next.setKey(type);
        // valueIsKey is true only for columns that start with a type cell, not for columns that
        // inherit the type.
        int tmpCol = reader.readValue(row, offset, i,
            next, valueIsKey, opts);
        // A reader returns the column after the last one it consumed, and i is set one lower so
        // the loop increment lands there. For example, a reader starting at 2 that returns 5 makes
        // the next pass read column 5. A reader that consumed nothing leaves its node unused.
        if (tmpCol != i) {
          i = (tmpCol - 1);
          resolveIds(next, opts);
          elems.addNode(next);
        }
      }
    }
    return elems;
  }
    
  private NodeList resolveParents(NodeList nodes,
      ModelSession msm) {
    // Both maps are filled scanning backwards, so for duplicate IDs the node earliest in the list
    // is the one kept.
    if (nodes == null) {
      return null;
    }
    HashMap nodesById = new HashMap();
    HashMap modelElementsById = new HashMap();
    int i;
    for (i=nodes.size()-1; i >= 0; i--) {
      DiagramNode2 node = nodes.getNode(i);
      Attribute id, idAttr = node.lookupAttribute("ID");
      if (idAttr != null) {
        id = idAttr;
        String key = id.getInitialValue();
        if (key != null) {
          nodesById.put(key, node);
        }
      }

      Attribute modelIdAttr = node.lookupAttribute("Model ID");
      if (modelIdAttr != null) {
        String modelId = modelIdAttr.getInitialValue();
        if (modelId != null) {
          modelElementsById.put(modelId, node);
        }
      }
    }
    // Collects the nodes whose keep flag stays true plus parents created by findOrCreateParent;
    // this list is what the method returns.
    NodeList discardList = new NodeList();
    for (i=nodes.size()-1; i >= 0; i--) {
      DiagramNode2 node = nodes.getNode(i);
      Attribute attrId, attrName;

      // set parent
      String attrName2 = null;
      Attribute id = node.lookupAttribute("Diagram ID");
      attrName = node.findAttributeOrdered("Diagram Name", true);
      DiagramNode2 root = null;
      Attribute nameAtt = node.lookupAttribute("Parent ID");
      DiagramNode2 owner = null;
      attrId = nameAtt;
      Attribute atnam = node.lookupAttribute("Parent Name");
      boolean keep = true;
      // In tree mode the Diagram attributes are not used for linking: only the Parent ID owner is
      // looked up. Nodes whose key allowsDuplicateName accepts are not kept at top level.
      if (options.isTreeMode()) {
        String nodeId = null;
        if (nameAtt != null) {
          nodeId = nameAtt.getInitialValue();
        }
        owner = (DiagramNode2) modelElementsById.get(nodeId);
        if (super.allowsDuplicateName(node.getKey())) {
          keep = false;
        }
      } else if (node.isReadOnly()) {
        keep = true;
      } else {
        attrName2 = null;
        if (id != null) {
          attrName2 = id.getInitialValue();
        }

        // A Diagram ID is looked up among the scope's nodes only. Without one, a non-Diagram node
        // falls back to its Diagram Name, and a node with neither is not kept. A Diagram node
        // without a Diagram ID is kept unlinked.
        if (attrName2 != null) {
          root = (DiagramNode2) nodesById.get(attrName2);
        } else if (!"Diagram".equals(node.getKey())) {
          String diagramId = null;
          if (attrName != null) {
            diagramId = attrName.getValue();
          }
          if (diagramId == null) {
            keep = false;
          } else {
            String typeName = node.getKey();
            // check if already exists previously in scope
            root = findExistingParent(diagramId, typeName, nodes);
              
            if (root == null) {
              // otherwise look it up in the project's diagrams
              root = findOrCreateParent(diagramId, typeName,
                  msm, discardList);
            }
          }
        }
      }
      
      // Parent ID is read again here in every mode, so the owner is looked up the same way whether
      // or not tree mode ran.
      attrName2 = null;
      if (nameAtt != null) {
        attrName2 = nameAtt.getInitialValue();
      }
      if (attrName2 != null) {
        owner = (DiagramNode2) modelElementsById.get(attrName2);
      }
      // A Diagram root takes precedence: the node is linked to the diagram and stays in the kept
      // list. Only without one is it moved under its owner and dropped from the list. setOwner
      // below still runs in both cases.
      if ((root != null) && "Diagram".equals(root.getKey())) {
        node.setSibling(root);
        root.getLinks(true).addNode(node);
      } else if (owner != null) {
        owner.addChild(node);
        keep = false;
      }
      // Called even when attrName2 is null, that is when the node has no Parent ID.
      node.setDefaultValue(options.resolveName(attrName2));
      if (owner != null) {
        node.setOwner(owner);
      }
      if (keep) {
        discardList.addNode(node);
      }

      // The four link attributes are removed once used, and removeAttribute gets null for any the
      // node lacks. The node is enabled when any of them existed.
      node.removeAttribute(id);
      node.removeAttribute(attrName);
      node.removeAttribute(attrId);
      node.removeAttribute(atnam);
      node.setEnabled((id != null) || (attrName != null) || (attrId != null) || (atnam != null));
    }
    return discardList;
  }
  
  /*
   * looks up a diagram or diagram shape named diagramId whose type may
   * contain typeName; the created element is added to lst.
   * returns the element if found or null otherwise
   */
  private DiagramNode2 findOrCreateParent(String diagramId,
      String typeName, ModelSession msm, NodeList lst) {
    DiagramNode2 node = null;
    String[] names;
    // A type with no entry in the child type table never gets a parent from the project.
    names = (String[]) getChildTypeTable().get(typeName);
    if (names == null) {
      return null;
    }
    List tmp = Arrays.asList(names);

    // When Diagram is an allowed parent, a project diagram whose name equals diagramId and whose
    // type is in diagramTypes is returned before any shape is considered.
    if (tmp.contains("Diagram")) {
      List nTal = Arrays.asList(RelationTypes2.diagramTypes);
      ContentNode[] diagrams = msm.getProject().iterateDiagrams();
      if (diagrams != null) {
        for (ContentNode nodeTable : diagrams) {
          String nTab_name = nodeTable.getName();
          if (nTab_name.equals(diagramId)) {
            String diagramType = nodeTable.getDiagramType();
            if (nTal.contains(diagramType)) {
              node = createDiagramElement(nodeTable);
              lst.addNode(node);
              return node;
            }
          }
        }
      }
    }
      
    // Shape model types are compared against display names. tmp2 holds them at the same positions
    // as tmp, so indexOf in tmp2 gives back the internal type name used for the new node.
    List tmp2 = new ArrayList();
    int i, dim = tmp.size();
    for (i=0; i<dim; i++) {
      tmp2.add(ModelSynchronizer.getTypeDisplayName((String) tmp.get(i)));
    }
    ContentNode[] diagrams = msm.getProject().iterateDiagrams();

    if (diagrams != null) {
      List nTal = Arrays.asList(RelationTypes2.diagramTypes);
      for (ContentNode nodeTable : diagrams) {
        String diagramType = nodeTable.getDiagramType();
        if (!nTal.contains(diagramType)) {
          continue;
        }
        
        Document2[] documents = nodeTable.getShapes();
        if (documents != null) {
          for (Document2 document : documents) {
            ModelElement elem = document.getModelElement();
            // Only shapes on diagrams of a listed type and whose container name equals diagramId
            // qualify; the first match across all diagrams is returned.
            if (diagramId.equals(document.getContainerName())
                && tmp2.contains(elem.getModelType())) {
              node = createModelElement(document,
                  (String) tmp.get(tmp2.indexOf(elem.getModelType())));
              lst.addNode(node);
              return node;
            }
          }
        }
      }
    }

    return null;
  }

  private DiagramNode2 createDiagramElement(ContentNode diagram) {
    // The node carries only the Diagram key and an ID attribute holding the project diagram's id.
    Attribute attrId = new Attribute("ID", diagram.getId());
    DiagramNode2 node = new DiagramNode2();
    node.setKey("Diagram");
    node.addAttribute(attrId);
    return node;
  }

  private DiagramNode2 createModelElement(Document2 next,
      String type) {
    Attribute attrId = new Attribute("ID", next.getId());
    DiagramNode2 node = new DiagramNode2();
    node.setKey(type);
    node.addAttribute(attrId);
    return node;
  }

  private DiagramNode2 findExistingParent(String diagramId,
      String typeName, NodeList lst) {
    if ((diagramId == null) || (typeName == null)) {
      return null;
    }
    String[] names = (String[]) getChildTypeTable().get(typeName);
    if (names == null) {
      return null;
    }
    List tmp = Arrays.asList(names);
    DiagramNode2 node;
    // Searching from the end means the last node of an allowed parent type with a matching Name is
    // chosen.
    for (int i=lst.size() - 1; i >= 0; i--) {
      node = lst.getNode(i);
      if (tmp.contains(node.getKey())) {
        // only the name attribute is compared
        if (diagramId.equals(node.lookupAttributeValue("Name"))) {
          return node;
        }
      }
    }
    return null;
  }
  
  private Hashtable getChildTypeTable() {
    if (childTypeTable == null) {
      initChildTypeTable();
    }
    return childTypeTable;
  }

  private void initChildTypeTable() {
    childTypeTable = new Hashtable();
    // ALT_COLUMN may have a COLUMN or TABLE parent. COLUMN, TABLE and Foreign Key may sit only in
    // a Diagram, and FK Column only under a Foreign Key.
    childTypeTable.put(TypeConstants.ALT_COLUMN,
        new String[] {TypeConstants.COLUMN, TypeConstants.TABLE});
    childTypeTable.put(TypeConstants.COLUMN, new String[] {"Diagram"});
    childTypeTable.put(TypeConstants.TABLE, new String[] {"Diagram"});
    childTypeTable.put("Foreign Key", new String[] {"Diagram"});
    childTypeTable.put("FK Column", new String[] {"Foreign Key"});
  }
  
}
