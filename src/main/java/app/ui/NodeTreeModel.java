/*
 * TreeModel over NodeItem2 nodes. During construction it registers itself in the shared
 * TreeContext, so nodes can call back into it. Listeners sit in a lazily created list and are
 * notified through snapshot arrays. Every event path comes from buildPath, which walks parent
 * links up to the root and fills the array from the root down.
 */
package app.ui;

import java.util.List;
import java.util.Vector;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

public class NodeTreeModel implements TreeModel
{
    private TreeContext context;
    protected NodeItem2 root;
    /**
     * Null when there are no listeners; created on the first add and reset once emptied.
     */
    protected List listeners;



    public NodeTreeModel(NodeItem2 root, TreeContext context)
    {
        initialize(root, context);
    }



    private void initialize(NodeItem2 root, TreeContext context)
    {
        setContext(context);
        // The model is registered in the context before the root is set, so nodes can reach it
        // from then on.
        context.setModel(this);
        setRoot(root);
    }



    private void setContext(TreeContext context)
    {
        this.context = context;
    }



    public TreeContext getContext()
    {
        return context;
    }



    public void setRoot(NodeItem2 root)
    {
        NodeItem2 oldRoot = this.root;
        this.root = root;

        // Setting null over an existing root fires a change with a null path. Setting null when
        // the root is already null fires nothing.
        if(root == null && oldRoot != null) {
            fireTreeStructureChanged(this, null);
        } else if(root != null) {
            // For the root itself, getPathToRoot gives the one-element array [root].
            fireTreeStructureChangedNodes(this, getPathToRoot(root), null, null);
        }
    }



    public Object getRoot()
    {
        return root;
    }



    private void setListeners(List listeners)
    {
        this.listeners = listeners;
    }



    private List getListeners(boolean create)
    {
        if(listeners == null && create) {
            setListeners(new Vector());
        }

        return listeners;
    }



    public void addTreeModelListener(TreeModelListener l)
    {
        getListeners(true).add(l);
    }



    public void removeTreeModelListener(TreeModelListener l)
    {
        List listeners = getListeners(false);

        if(listeners != null) {
            if(listeners.remove(l) && listeners.isEmpty()) {
                setListeners(null);
            }
        }
    }



    private TreeModelListener[] getTreeModelListeners()
    {
        TreeModelListener[] array;
        List listeners = getListeners(false);

        if(listeners != null) { 
            array = new TreeModelListener[listeners.size()];
            listeners.toArray(array);
        } else {
            array = new TreeModelListener[0];
        }

        return array;
    }



    public int getIndexOfChild(Object parent, Object child)
    {
        // A null parent or child gives -1 instead of failing the cast.
        if(parent == null || child == null) {
            return -1;
        } else {
            return ((NodeItem2)parent).getIndex((NodeItem2)child);
        }
    }



    private void fireTreeNodesChanged(Object source,
                                      Object[] path,
                                      int[] childIndices,
                                      Object[] children)
    {
        TreeModelEvent event =
            new TreeModelEvent(source, path, childIndices, children);

        TreeModelListener[] listeners = getTreeModelListeners();

        for(int i = 0; i < listeners.length; i++) {
            listeners[i].treeNodesChanged(event);
        }
    }



    private void fireTreeStructureChanged(Object source, TreePath path)
    {
        TreeModelListener[] listeners = getTreeModelListeners();
        TreeModelEvent event = new TreeModelEvent(source, path);

        // Each listener receives the same event object, and the loop runs over a snapshot.
        for(int i = 0; i < listeners.length; i++) {
            listeners[i].treeStructureChanged(event);
        }
    }

    

    private void fireTreeStructureChangedNodes(Object source,
                                               Object[] path,
                                               int[] childIndices,
                                               Object[] children)
    {
        TreeModelEvent event =
            new TreeModelEvent(source, path, childIndices, children);

        TreeModelListener[] listeners = getTreeModelListeners();

        for(int i = 0; i < listeners.length; i++) {
            listeners[i].treeStructureChanged(event);
        }
    }



    public Object getChild(Object parent, int index)
    {
        return ((NodeItem2)parent).getChildAt(index);
    }



    public int getChildCount(Object parent)
    {
        return ((NodeItem2)parent).getChildCount();
    }



    public boolean isLeaf(Object node)
    {
        return ((NodeItem2)node).isLeaf();
    }



    public void reload()
    {
        // Does nothing when the root is null, because reload(NodeItem2) skips null.
        reload((NodeItem2)getRoot());
    }



    public void valueForPathChanged(TreePath path, Object newValue)
    {
        // newValue is not used; only a node-changed event is fired.
        fireNodeChanged((NodeItem2)path.getLastPathComponent());
    }



    public void reload(NodeItem2 node)
    {
        if(node != null) {
            fireTreeStructureChangedNodes(this,
                                          getPathToRoot(node), 
                                          null, 
                                          null);
        }
    }



    public NodeItem2[] getPathToRoot(NodeItem2 node)
    {
        return buildPath(node, 0);
    }



    private NodeItem2[] buildPath(NodeItem2 node, int count)
    {
        NodeItem2[] path;

        if(node == null) {
            if(count == 0) {
                // A null start node with nothing counted gives a null path.
                return null;
            } else {
                // The chain ended without reaching the root, so the path begins at the topmost
                // ancestor.
                path = new NodeItem2[count];
            }
        } else {
            // count is the node's depth measured from the starting node; the array length is fixed
            // once the top is reached.
            count++;

            if(node == getRoot()) {
                path = new NodeItem2[count];
            } else {
                path = buildPath((NodeItem2)node.getParent(), count);
            }

            // Example: for root R, child A and grandchild B, the recursion reaches R with count 3
            // and makes an array of length 3. R goes at index 0, A at 3 - 2 = 1, and B at 3 - 1 =
            // 2.
            path[path.length - count] = node;
        }

        return path;
    }



    private void fireNodeChanged(NodeItem2 node)
    {
        List listeners = getListeners(false);

        // Returns early when there are no listeners, so no path is built for nobody.
        if(listeners != null && node != null) {
            NodeItem2 parent = (NodeItem2)node.getParent();

            if(parent != null) {
                int index = parent.getIndex(node);

                if(index != -1) {
                    // Reports the change at the parent, with the node's position as the single
                    // child index.
                    fireNodesChanged(parent, new int[]{index});
                }
            } else if(node == getRoot()) {
                // A root has no parent, so it is reported with null indices. A detached non-root
                // node fires nothing.
                fireNodesChanged(node, null);
            }
        }
    }



    private void fireNodesChanged(NodeItem2 node, int[] indices)
    {
        if(node != null) {
            if(indices != null) {
                // An empty index array fires nothing.
                if(indices.length > 0) {
                    Object[] newIndices = new Object[indices.length];

                    for(int i = 0; i < indices.length; i++) {
                        // Looks up the child objects that go with the indices, so the event
                        // carries both the indices and the children.
                        newIndices[i] = node.getChildAt(indices[i]);
                    }

                    fireTreeNodesChanged(this,
                                         getPathToRoot(node),
                                         indices,
                                         newIndices);
                }
            } else if(node == getRoot()) {
                fireTreeNodesChanged(this, getPathToRoot(node), null, null);
            }
        }
    }
}
