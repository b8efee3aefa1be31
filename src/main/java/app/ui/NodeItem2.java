/*
 * Tree node for NodeTreeModel. It keeps a parent link, an ordered child list, an ordered list of
 * user objects, and an integer index value that starts at -1 and that NodeCellEditor sets from the
 * combo's selection. Both lists are created on first insert and reset to null once emptied, so
 * every reader treats null as empty and returns 0, -1, null or an empty result. The protected
 * helpers reach the model and the tree through the shared TreeContext and act on the path the
 * model builds from the root down to this node.
 */
package app.ui;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

public class NodeItem2 implements TreeNode
{
    /**
     * Shared with the model and the tree; reload, expand, collapse and scrollToVisible need both
     * of them set in it.
     */
    private TreeContext context;
    private NodeItem2 parent;
    /**
     * Null whenever the node has no children.
     */
    private Vector children;
    /**
     * Only stored and returned; isLeaf does not consult it.
     */
    private boolean allowsChildren;

    /**
     * -1 after construction; otherwise it holds whatever setIndexValue last received.
     */
    private int index;
    private Vector userObjects;



    public NodeItem2(TreeContext context)
    {
        initialize(context);
    }



    private void initialize(TreeContext context)
    {
        setContext(context);
        setIndexValue(-1);
    }



    private void setContext(TreeContext context)
    {
        this.context = context;
    }



    public TreeContext getContext()
    {
        return context;
    }



    private void setParent(NodeItem2 parent)
    {
        this.parent = parent;
    }



    public TreeNode getParent()
    {
        return parent;
    }



    private void setChildren(Vector children)
    {
        this.children = children;
    }



    private Vector getChildren(boolean create)
    {
        if(children == null && create) {
            setChildren(new Vector());
        }

        return children;
    }



    public void add(NodeItem2 node)
    {
        getChildren(true).add(node);
        node.setParent(this);
    }



    public void insert(int index, NodeItem2 node)
    {
        // The index must lie between 0 and the child count; otherwise Vector.add throws
        // ArrayIndexOutOfBoundsException.
        getChildren(true).add(index, node);
        node.setParent(this);
    }



    public void remove(NodeItem2 node)
    {
        Vector children = getChildren(false);

        if(children != null) {
            // Dropping the emptied vector keeps the rule that null means no children.
            if(children.remove(node) && children.isEmpty()) {
                setChildren(null);
            }
        }

        // The parent link is cleared in every case, even when the node was not among the children.
        node.setParent(null);
    }



    public void removeAt(int index)
    {
        Vector children = getChildren(false);

        if(children != null) {
            // With children present, an out-of-range index throws from Vector.remove; with no
            // children, the call does nothing.
            NodeItem2 node = (NodeItem2)children.remove(index);

            if(children.isEmpty()) {
                setChildren(null);
            }

            node.setParent(null);
        }
    }



    public int getIndex(TreeNode node)
    {
        Vector children = getChildren(false);

        if(children != null) {
            // Vector.indexOf matches by equals and returns -1 when the node is absent.
            return children.indexOf(node);
        } else {
            return -1;
        }
    }



    public TreeNode getChildAt(int index)
    {
        Vector children = getChildren(false);

        if(children != null) {
            // An out-of-range index throws here; null is returned only when there are no children
            // at all.
            return (TreeNode)children.get(index);
        } else {
            return null;
        }
    }



    public Iterator childIterator()
    {
        Vector children = getChildren(false);

        if(children != null) {
            return children.iterator();
        } else {
            return EmptyIterators.EMPTY;
        }
    }



    public Enumeration children()
    {
        Vector children = getChildren(false);

        if(children != null) {
            return children.elements();
        } else {
            return EmptyEnumerations.EMPTY;
        }
    }



    public NodeItem2[] childArray()
    {
        Vector children = getChildren(false);

        if(children != null) { 
            NodeItem2[] array = new NodeItem2[children.size()];
            children.toArray(array);
            return array;
        } else {
            return new NodeItem2[0];
        }
    }



    public int getChildCount()
    {
        Vector children = getChildren(false);

        if(children != null) {
            return children.size();
        } else {
            return 0;
        }
    }



    public void setAllowsChildren(boolean allowsChildren)
    {
        this.allowsChildren = allowsChildren;
    }



    public boolean getAllowsChildren()
    {
        return allowsChildren;
    }



    public boolean isLeaf()
    {
        // Leaf status comes from the child count alone, so a node that allows children but has
        // none is still a leaf.
        return getChildCount() == 0;
    }



    public void setIndexValue(int index)
    {
        this.index = index;
    }



    public int getIndexValue()
    {
        return index;
    }



    private void setUserObjects(Vector userObjects)
    {
        this.userObjects = userObjects;
    }



    private Vector getUserObjects(boolean create)
    {
        if(userObjects == null && create) {
            setUserObjects(new Vector());
        }

        return userObjects;
    }



    public void addUserObject(Object userObject)
    {
        // Duplicates are kept, and each one counts toward userObjectCount.
        getUserObjects(true).add(userObject);
    }



    public void removeUserObject(Object userObject)
    {
        Vector userObjects = getUserObjects(false);

        if(userObjects != null) {
            // Removes only the first equal entry, and drops the list once it is empty.
            if(userObjects.remove(userObject) && userObjects.isEmpty()){
                setUserObjects(null);
            }
        }
    }



    public int indexOfUserObject(Object userObject)
    {
        Vector userObjects = getUserObjects(false);

        if(userObjects != null) {
            return userObjects.indexOf(userObject);
        } else {
            return -1;
        }
    }



    public Object userObjectAt(int index)
    {
        Vector userObjects = getUserObjects(false);

        if(userObjects != null) {
            // An out-of-range index throws when the list exists; when the list is empty, any index
            // gives null.
            return userObjects.get(index);
        }

        return null;
    }



    public Iterator userObjectIterator()
    {
        Vector userObjects = getUserObjects(false);

        if(userObjects != null) {
            return userObjects.iterator();
        } else {
            return EmptyIterators.EMPTY;
        } 
    }



    public Object[] userObjectArray()
    {
        Vector userObjects = getUserObjects(false);

        if(userObjects != null) { 
            Object[] array = new Object[userObjects.size()];
            userObjects.toArray(array);
            return array;
        } else {
            return new Object[0];
        }
    }



    public int userObjectCount()
    {
        Vector userObjects = getUserObjects(false);

        if(userObjects != null) {
            // NodeRenderer and NodeCellEditor show a live combo only when this count is above 1.
            return userObjects.size();
        } else {
            return 0;
        }
    }



    protected void reload()
    {
        TreeContext context = getContext();
        NodeTreeModel model = context.getModel();
        // The model fires a structure change for the path from the root to this node.
        model.reload(this);
    }



    protected void expand()
    {
        TreeContext context = getContext();
        NodeTree tree = context.getTree();
        NodeTreeModel model = context.getModel();
        // The model's path runs from the root down to this node, which is the form TreePath
        // expects.
        NodeItem2[] path = model.getPathToRoot(this);
        tree.expandPath(new TreePath(path));
    }



    protected void collapse()
    {
        TreeContext context = getContext();
        NodeTree tree = context.getTree();
        NodeTreeModel model = context.getModel();
        NodeItem2[] path = model.getPathToRoot(this);
        tree.collapsePath(new TreePath(path));
    }



    protected void scrollToVisible()
    {
        TreeContext context = getContext();
        NodeTree tree = context.getTree();
        NodeTreeModel model = context.getModel();
        NodeItem2[] path = model.getPathToRoot(this);
        tree.scrollPathToVisible(new TreePath(path));
    }
}
