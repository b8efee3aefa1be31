/*
 * Wraps an ArrayList of diagram nodes in insertion order and serves as the child and link list of
 * DiagramNode2. Removal and indexOf compare by equals, which for DiagramNode2 is identity.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * List of nodes
 */

public class NodeList {
    private List nodes = new ArrayList();
    
    public void addNode(DiagramNode2 node) {
        nodes.add(node);
    }
    
    public void removeNode(DiagramNode2 node) {
        // Removes the first occurrence only; removeAt instead removes by position and throws
        // IndexOutOfBoundsException for a bad index.
        nodes.remove(node);
    }
    
    public void removeAt(int idx) {
        nodes.remove(idx);
    }
    
    public int size() {
        return nodes.size();
    }
    
    public int indexOfNode(DiagramNode2 node) {
        return nodes.indexOf(node);
    }

    public DiagramNode2 getNode(int idx) {
        return (DiagramNode2) nodes.get(idx);
    }
    
    public boolean isEmpty() {
        return nodes.isEmpty();
    }
    
    public DiagramNode2[] toNodeArray() {
        DiagramNode2[] nodeArray = new DiagramNode2[nodes.size()];
        return (DiagramNode2[]) nodes.toArray(nodeArray);
    }

    public void addAllNodes(NodeList list) {
        // Appends the other list's node references after the current nodes.
        nodes.addAll(list.nodes);
    }

    public void clearNodes() {
        nodes.clear();
    }

    /**
     * Find nodes by key
     * @return the nodes, or null if none match
     */
    public DiagramNode2[] findByName(String name) {
        DiagramNode2[] result = null;
        if (!nodes.isEmpty()) {
            ArrayList list = new ArrayList();
            Iterator it = nodes.iterator();
            while (it.hasNext()) {
                DiagramNode2 node = (DiagramNode2) it.next();
                // Matches on the node key; a null name throws NullPointerException once the list
                // holds a node.
                if (name.equals(node.getKey())) {
                    list.add(node);
                }
            }
            // Leaving result null when nothing matched means callers get null, never an empty
            // array.
            if (!list.isEmpty()) {
                result = new DiagramNode2[list.size()];
                result = (DiagramNode2[]) list.toArray(result);
            }
        }
        return result;
    }
    
    public Collection asCollection() {
        // Returns the backing list itself, so changes made through it change this NodeList.
        return nodes;
    }
}
