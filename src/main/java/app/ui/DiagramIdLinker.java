/*
 * Builds diagram nodes from spreadsheet-style header rows and then wires them together by their ID
 * attributes. runImport walks each row that is not listed in columns. For each row,
 * buildHeaderElements reads one node per type cell in the top row, the nodes go through
 * applyRecursively, and they are appended to the caller's scope list. Once every row is read,
 * linkDiagramIds attaches nodes to the Diagram named by their Diagram ID, or moves them under the
 * owner named by Parent ID, and then strips the four linking attributes. The returned ScopeOptions
 * is enabled only when the scope holds at least one node.
 */
package app.ui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DiagramIdLinker extends TableHelper2 {

  public DiagramIdLinker() {
    super();
  }

  /**
   * The scope list passed in is filled in place and also becomes the result's scope, so nodes
   * already in it take part in the linking too.
   */
  public ScopeOptions runImport(ModelTable rows,
      NodeList scope, ModelSession msm, int[] columns, ImportSettings opts) {
    ScopeOptions opt = new ScopeOptions();
    ModelRow[] headerRows = rows.getRows();
    if (headerRows != null) {
      NodeList rootElements = scope;
      // index starts at -1 so the increment at the top of the loop yields the zero-based row
      // position, used both for the skip check and for applyRecursively.
      int index = -1;
      for (ModelRow hr : headerRows) {
        index++;
        if (super.containsValue(index, columns)) {
          continue;
        }
        NodeList subtree = buildHeaderElements(hr, opts);
        if (subtree != null) {
          applyRecursively(hr.getName(), index,
              subtree.toNodeArray());
          rootElements.addAllNodes(subtree);
        }
      }
      if (!rootElements.isEmpty()) {
        linkDiagramIds(rootElements, opts);
        opt.setScope(rootElements);
        opt.setEnabled(true);
      }
    }
    return opt;
  }

  private NodeList buildHeaderElements(ModelRow row,
      ImportSettings opts) {
    
    // Layout: property names run down column 0 from the row below the header cell, and type names
    // run across the header row from column 1. For example, three names below the header and types
    // in cells 1 and 2 give names {n1, n2, n3} and up to two nodes.
    int dim = row.getRowCount();
    int level = 0;
    int col = 0;

    NodeList elems = new NodeList();
    ArrayList tmp = new ArrayList();
    // property names are read down the first column, below the header cell
    for (int r=0; r<dim; r++) {
      String val = cellText(row, level + 1 + r, col);
      if (val == null) {
        break;
      }
      if ("".equals(val)) {
        break;
      }
      tmp.add(val);
    }
    col++;
    String[] names = (String[]) tmp.toArray(new String[tmp.size()]);
    
    int eCol = row.getCellCount();
    // Scanning stops at the first header cell that is null or only whitespace, so a gap ends the
    // row even if later cells hold types.
    for (; col<eCol; col++) {
      String type = cellText(row, level, col);
      if (type == null) {
        break;
      }
      if (type.trim().equals("")) {
        break;
      }

      DiagramNode2 next = new DiagramNode2();
      next.setKey(type);
      next.setIndex(col);
      ValueReader reader =
        HandlerFactory2.getInstance().createHandler(type);
      int tmpCol = reader.readValues(row, level, col,
          names, next, opts);
      // A reader that returns its starting column consumed nothing, so the node is dropped. The
      // returned column is not fed back into col, so each header column yields at most one node.
      if (tmpCol != col) {
        resolveIds(next, opts);
        elems.addNode(next);
      }
    }
    return elems;
  }

  private void linkDiagramIds(NodeList nodes, ImportSettings opts) {
    Map nodesById = new HashMap();
    Map modelElementsById = new HashMap();
    DiagramNode2 root, node, owner;
    
    // Three passes run over a snapshot array: index by ID and Model ID, link, then strip. The
    // snapshot keeps every original node visited even though the second pass removes nodes from
    // the list.
    DiagramNode2[] array = nodes.toNodeArray();
    int size = array.length;
    
    for (int i=0; i<size; i++) {
      node = array[i];

      // A later node with the same ID replaces an earlier one in the map, so the last duplicate
      // wins.
      Attribute id = node.lookupAttribute("ID");
      if (id != null)
        nodesById.put(id.getInitialValue(), node);
    
      Attribute id2 = node.lookupAttribute("Model ID");
      if (id2 != null)
        modelElementsById.put(id2.getInitialValue(), node);
    }
    
    for (int i=0; i<size; i++) {
      node = array[i];
      
      String val = null;
      Attribute id = node.lookupAttribute("Diagram ID");
      if (id != null) {
        val = id.getInitialValue();
      }
      // A blank Diagram ID counts as none; val is reset to null so the owner step below treats the
      // node as having no diagram.
      if ((val != null) && !val.trim().equals("")) {
        root = (DiagramNode2) nodesById.get(val);
        // Only a node keyed Diagram can be a link target; an ID pointing at any other node is
        // ignored.
        if (root != null && "Diagram".equals(root.getKey())) {
          node.setSibling(root);
          root.getLinks(true).addNode(node);
        }
      } else {
        val = null;
      }
    
      String attrName = null;
      Attribute nameAttr = node.lookupAttribute("Parent ID");
      if (nameAttr != null) {
        attrName = nameAttr.getInitialValue();
      }
      if (attrName != null && !attrName.trim().equals("")) {
        node.setDefaultValue(opts.resolveName(attrName));
        owner = (DiagramNode2) modelElementsById.get(attrName);
        if ((owner != null) && !"Diagram".equals(owner.getKey())) {
          node.setOwner(owner);
          if (val == null) { // no diagram: move the element under its owner
            // In tree mode the move happens only for keys that allowsDuplicateName accepts; a
            // moved node leaves the top-level list.
            if (!opts.isTreeMode()
                || allowsDuplicateName(node.getKey())) {
              owner.addChild(node);
              nodes.removeNode(node);
            }
          }
        }
      }
    }
    
    String[] excess = null;
    excess = new String[] {"Diagram ID", "Diagram Name", "Parent ID", "Parent Name"};
    for (int i=0; i<size; i++) {
      node = array[i];
      
      boolean found = false;
      for (int j=0; j<excess.length; j++) {
        Attribute attr = node.findAttributeOrdered(excess[j], true);
        if (attr != null) {
          node.removeAttribute(attr);
          found = true;
        }
      }
      // A node ends up enabled only if at least one of the four linking attributes was found and
      // removed.
      node.setEnabled(found);
    }
  }
}
