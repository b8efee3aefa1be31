/*
 * Wraps a model element as a Swing MutableTreeNode so a tree view can show the model hierarchy,
 * building child nodes from the element on demand and keeping them in a sorted list. A null
 * childList means "not loaded yet". loadChildren, ensureLoaded and findLoadedChild fill it, and
 * clearChildren and clearChildrenDeep drop it again, recursively. insert, remove and the move
 * helpers report their changes to a TreeListener, which each new child gets from its parent
 * together with the NodeFilter. insertChildSorted picks a new child's position from the level
 * setting's sort mode, using a name search, a type-and-name search or a model-order search over
 * the current list. refreshChildren and rebuildChildren bring an already loaded list back in line
 * with the model, including link nodes for a classifier's relationships, which live beside the
 * classifier under its parent.
 */
package v;

import app.ui.*;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeNode;

/**
 * Model layer element node for tree views.  Links user object, which is
 * the model element, into the tree hierarchy.
 */
public abstract class ModelTreeNode implements MutableTreeNode, Identifiable,
			           Displayable, TreeNodeLifecycle, NodeMarker{

     /**
      * Receives insert, remove, move, update and structure-change events; insert and loadChildren
      * copy it to each new child, and remove and the clear methods set a child's copy back to
      * null, after which that child's events go nowhere.
      */
     private TreeListener listener = null;
     /**
      * Handed down the tree the same way as the listener; null means isLeaf treats any element
      * with children as a non-leaf and matchesFilter accepts everything.
      */
     protected NodeFilter filter;
     /**
      * Passed to every node built for a child; its sort mode (1 by name, 2 by type then name,
      * anything else model order) selects the search used in insertChildSorted and
      * rebuildChildren.
      */
     protected LevelSetting levelSetting;

     /**
      * Null means the children are not loaded, which differs from an empty list: most mutators
      * then do nothing or fire a structure change instead, and getChildCount reports 1 for a
      * non-leaf so the tree still shows an expand handle.
      */
     ArrayList childList = null;
     /**
      * The only user object kept; getUserObject and getModelElement both return it.
      */
     protected ModelElement modelElement;

     // these attributes added to implement mutable tree node
     protected MutableTreeNode parentNode;

     /**
      * Set by loadChildren and refreshChildren and cleared by collapse, which acts only while it
      * is true, so a node is collapsed once per load.
      */
     protected boolean childrenLoaded = false;
     /**
      * The background loader last started by startLoading; starting another, stopping, or clearing
      * the children stops it and drops the reference.
      */
     private NodeLoader loader = null;

     /**
      * Chosen in setUserObject from the element's model type and returned by getIcon whatever the
      * expansion state.
      */
     private ImageIcon icon;

     /**
      * setUserObject runs before levelSetting is assigned; the icon choice there does not read the
      * level setting.
      */
     public ModelTreeNode(Object obj, LevelSetting nodeSetting) {
          setUserObject(obj);
          levelSetting = nodeSetting;
     }

     /**
      * Moves the node from the not-loaded state to a loaded state with no children.
      */
     protected void createChildList() {
          childList = new ArrayList();
     }

     /**
      * An unloaded node counts as empty here.
      */
     protected boolean isChildListEmpty() {
          if (childList != null) return childList.isEmpty();
          else return true;
     }

     /**
      * The add is silently skipped while the list is null, so this cannot be used to start
      * loading; an index past the end throws from ArrayList.add.
      */
     protected synchronized void addToChildList(int index, Object newObj) {
          // only add if child list has been created (is not null)
          if (childList != null) {
               childList.add(index, newObj);
          }
     }

     /**
      * Removes the first element equal to obj by equals; nothing happens when the list is null or
      * obj is absent.
      */
     protected synchronized void removeFromChildList(Object obj) {
          if (childList != null) {
               childList.remove(obj);
          }
     }

     protected boolean hasChildList() {
          return (childList != null);
     }

     // retrieve the model element associated with this node
     public Object getUserObject() {
          return modelElement;
     }

     // retrieve the model element associated with this node
     public ModelElement getModelElement() {
          return modelElement;
     }

     // set parent node of this node
     public void setParent(MutableTreeNode newParent) {
          // Only stores the reference; placing this node in the parent's child list is the
          // caller's job, as insert and loadChildren do.
          parentNode = newParent;
     }

     // retrieve the parent node of this node
     public TreeNode getParent() {
          return parentNode;
     }

     // remove this node from it's parent node
     public void removeFromParent() {
          // A node without a parent is left alone; the parent is cast to ModelTreeNode below, so a
          // parent of another type is not supported.
          if (parentNode != null) {
               onDetach();  // a node can do any necessary cleanup

               // has to remove its edges first, then the subtree
               LinkNode[] edges = ((ModelTreeNode)parentNode).getEdgesOf(modelElement);
               // getEdgesOf returns only link nodes whose from end is this element, so links that
               // merely point at it stay under the parent.
               for (int i=0; i<edges.length; i++) {
                    parentNode.remove(edges[i]);
               }

               // The parent's remove calls onDetach on this node again, clears its loaded children
               // and unsets its parent and listener, unless it is a FixedNode.
               parentNode.remove(this);
          }
     }

     // set model element content of this node
     public void setUserObject(Object element) {
          // An argument that is not a ModelElement is ignored, leaving the previous element and
          // icon in place.
          if(element instanceof ModelElement) {
               modelElement = (ModelElement)element;
               icon=null;

               //update atribute icons
               if (modelElement.getModelType().equals("Attribute") ||
                   modelElement.getModelType().equals("Operation")) {
                   
                    // Attribute, operation, column and requirement icons are built from the
                    // element itself; every other type uses the icon IconManager returns for its
                    // model type name.
                    this.icon = AttributeIcons.forElement(modelElement);
               }
               else if ("DBColumn".equals(modelElement.getModelType())) {
                    this.icon = ColumnIcons.forColumn(modelElement);
               }
               else if ("Requirement".equals(modelElement.getModelType())) {
                    this.icon = new RequirementIcon(modelElement);
               }
               else {
                    this.icon = IconManager.getInstance().getModelTypeIcon(modelElement.getModelType());
               }
          }
     }

     // retrieve enumeration of loaded children
     public synchronized Enumeration children() {
          return new ChildEnumeration(this);
     }

     /**
      * Every node accepts children; whether an expand handle shows depends on isLeaf and
      * getChildCount.
      */
     public boolean getAllowsChildren() {
          return true;
     }

     // retrieve child node at given index
     public synchronized TreeNode getChildAt(int index) {
          // Returns null while children are not loaded; an index outside a loaded list throws
          // IndexOutOfBoundsException from ArrayList.get.
          if(childList != null) {
               return (TreeNode) childList.get(index);
          }
					return null;
     }

     public synchronized int getChildCount() {
          if(childList == null) {
               // Example: an unloaded node whose element has children passing the filter reports
               // 1; once loaded it reports the real list size, which can be 0.
               if(isLeaf()) return 0;

               // allow tree expand/collapse icon for non-leaves even if
               // childlist is not yet loaded
               else return 1;
          }

          return childList.size();
     }

     // retrieve index of given node in this node's child list
     public synchronized int getIndex(TreeNode child) {
          // lastIndexOf compares with equals and returns the last match; -1 for an unloaded node
          // or a stranger, which remove uses to skip the removal event.
          if(hasChildList()) {
               return childList.lastIndexOf(child);
          }
					return -1;
     }

     // insert given node into this node's child list at its sorted position
     public synchronized void insert(MutableTreeNode child, int index) {

          // The index argument is never read: the position comes from addChildSorted. A child that
          // is not a ModelTreeNode, or any child while this node is unloaded, is dropped with no
          // event.
          try {
              if(hasChildList()) {
                 if(child instanceof ModelTreeNode) {
                     ModelTreeNode modelChild = (ModelTreeNode) child;
                     // Parent first, then the sorted insert, then filter and listener, so
                     // setFilter's applyFilter runs on a child already in the list, and the insert
                     // event comes last.
                     modelChild.setParent(this);
                     addChildSorted(modelChild);
                     modelChild.setFilter(filter);
                     modelChild.setListener(getListener());

                     fireNodeInserted(modelChild);
                 }
              }
          }
          catch (Exception ex){
              // Exceptions are logged and not rethrown, so the caller gets no signal that the
              // insert did not complete.
              Logger.logError(ex);
          }
     }

     // determine if node is leaf; determined based on it's filtered children
     public boolean isLeaf() {
          // Elements without children are leaves. With children and no filter the node is not a
          // leaf; with a filter it is a leaf when the iterator over the filter's type names, or
          // over all children if it names none, yields nothing.
          if(modelElement.hasChildren()) {
               boolean isLeaf = false;

               if(filter != null) {
                    String[] filterNames = filter.getTypeNames();
                    Iterator kids = null;
                    if(filterNames != null) {
                         kids = modelElement.childIterator(filterNames);
                    }
                    else {
                         kids = modelElement.childIterator();
                    }
                    // first child in iterator means not-leaf
                    isLeaf = (!kids.hasNext());
               }

               return isLeaf;
          }
          return true;
     }

     /**
      * add given node
      */
     public void add(MutableTreeNode newChild) {
          // The child goes through insert, so the end index passed is not what places it; an
          // unloaded node keeps nothing and only asks the view to reload.
          if(childList != null) {
              insert(newChild, childList.size());
          }
          else {
              // force reload
              fireNodeChanged();
          }
     }

     /**
      * remove child node at specified index
      * @param index int
      */
     public void remove(int index) {
          // An index at or past the loaded size, or an unloaded node, does nothing.
          if(childList != null && childList.size() > index) {
               remove((MutableTreeNode) childList.get(index));
          }
     }

     /**
      * remove specified node
      */
     public synchronized void remove(MutableTreeNode child) {
          if(childList != null) {
               // Taken before removal so the event can report the old position.
               int index = getIndex(child);

               // recursively clear children if loaded and remove from tree
               if(child instanceof ModelTreeNode && !(child instanceof FixedNode)) {
                    // A FixedNode skips this block: it keeps its children, parent and listener and
                    // is only taken out of this list.
                    ModelTreeNode childNode = (ModelTreeNode) child;
                    childNode.clearChildren();
                    childNode.onDetach();  // a node can do any necessary cleanup
                    childNode.setParent(null);
                    childNode.setListener(null);
               }

               // ArrayList.remove drops the first match by equals while getIndex reported the last
               // match; the two agree as long as a node appears once.
               childList.remove(child);

               // A node that was not in the list (index -1) or is not a ModelTreeNode produces no
               // event.
               if(child instanceof ModelTreeNode && index >= 0) {
                    fireNodeRemoved((ModelTreeNode) child, index);
               }
          }
          else {
               // force reload
               fireNodeChanged();
          }
     }

     /**
      * remove specified node
      */
     public synchronized void removeNode(ModelTreeNode child, boolean recursive) {
          // The recursive path behaves like remove. The other path only takes the child out of the
          // list and fires the event, even with index -1, leaving its children, parent and
          // listener as they were.
          if(recursive) {
               remove(child);
          }
          else {
               if(childList != null) {
                    int index = getIndex(child);
                    childList.remove(child);
                    fireNodeRemoved(child, index);
               }
          }
     }

     /**
      * detach the specified child node (should not mutate the nodes with this operation)
      */
     public synchronized void detachChild(ModelTreeNode child) {
          // Fires no event and leaves the child's state alone; the move helpers pair it with
          // addChildAt and report the change themselves through fireNodeMoved.
          if(childList != null) {
               childList.remove(child);
          }
     }

     /**
      * used for undo purposes
      */
     public synchronized void addChildAt(ModelTreeNode child, int index) {
          // Puts the child at an exact index, bypassing the sort rules and firing no event; the
          // index must be between 0 and the list size.
          if(childList != null) {
               childList.add(index, child);
          }
     }

     /** Sets the listener variable. */
     public void setListener(TreeListener i){
          this.listener = i;
     } //end setListener method.

     /** Gets the listener. */
     public TreeListener getListener(){
          return listener;
     } //end getListener method.

     public void startLoading(){
          // One loader per node: the previous one is told to stop before a new one is created and
          // run on its own thread.
          if(loader != null){
               loader.setRunning(false);
          }
          // Only the loader is kept, not the thread, so stopping goes through the loader's running
          // flag.
          loader = new NodeLoader(this);
          Thread lThread = new Thread(loader);
          lThread.start();
     } //end startLoading method.

     public void stopLoading(){
          if(loader != null){
               // Clears the loader's keepRunning field directly, then collapses the node, which
               // keeps the loaded children.
               loader.keepRunning = false;
               loader = null;
          }
          collapse();
     } //end stopLoading method.

     /**
      * if childlist has not yet been loaded, start loading model hierarchy
      */
     public void ensureLoaded() {
          // Checks only that a list exists, so a loaded but empty node is not reloaded;
          // refreshChildren is the path that picks up model changes.
          if(childList == null) {
               loadChildren();
          }
     }

     /**
      * This method collapses the node but it does NOT free the children.
      */
     protected void collapse(){
          // Nothing happens unless children are loaded and the loaded flag is set.
          if(childList != null && childrenLoaded){
               // This node's update event fires before any descendant collapses, so listeners see
               // the parent first and then the children, depth-first.
               fireNodeUpdated();
               for(int i = 0; i < childList.size(); i++){
                    if(childList.get(i) instanceof ModelTreeNode){
                         ((ModelTreeNode)(ModelTreeNode)childList.get(i)).collapse();
                    }
               } //end for loop through children.

               // Clearing the flag stops a second collapse from firing events again until a load
               // or refresh sets it.
               childrenLoaded = false;
          }
     } //end collapse method.

     /**
      * loads the children of the node -- this method is provided instead of in-line
      * so subclass can touch up / override the load method if necessary.
      */
     protected synchronized void loadChildren() {
          // clear current children if they are loaded
          clearChildren();

          modelElement.childrenCount();
          // Created before the loop because addChildSorted inserts only into an existing list.
          childList = new ArrayList();

          // Takes every child from the unfiltered iterator, so nodes are built even for types the
          // filter rejects; the filter is only handed on to each child node.
          Iterator children = modelElement.childIterator();
          while(children.hasNext()) {
              ModelElement myChild = (ModelElement) children.next();

              // skip elements that no longer belong to a repository
              if(myChild.getModelRepository() == null) {
                   continue;
              }

              // build node from model element based on display level setting
              ModelTreeNode childNode = NodeFactory.getFactory().createNode(myChild, levelSetting);

              // Each child gets this node as parent, its sorted place, then the listener and
              // filter; unlike insert, no insert event is fired here.
              childNode.setParent(this);
              addChildSorted(childNode);
              childNode.setListener(getListener());
              childNode.setFilter(filter);

         } //end for loop through children.

          // set children loaded flag
          childrenLoaded = true;
     } //end loadChildren method.

     /**
      * recursively clear children if they are loaded
      */
     public synchronized void clearChildren() {
          // A node with no loaded list is left unchanged, even if a loader is running.
          if(childList != null) {
               // The background loader is stopped before the list is dropped.
               if (loader != null){
                    loader.setRunning(false);
                    loader = null;
               } //end if loader NOT null.

               // The field is nulled before the children are visited, so any call on this node
               // during the walk sees it as unloaded.
               ArrayList tempChildList = childList;
               childList = null;

               // traverse children in current child list
               ModelTreeNode[] children = new ModelTreeNode[tempChildList.size()];
               // Copying into this typed array requires every child to be a ModelTreeNode; the
               // copy throws otherwise.
               tempChildList.toArray(children);
               // Depth-first: each child's subtree is cleared before that child gets onDetach and
               // loses its parent and listener.
               for(int i = 0; i < children.length; i++) {
                    children[i].clearChildren();
                    children[i].onDetach();  // a node can do any necessary cleanup
                    children[i].setParent(null);
                    children[i].setListener(null);
               }
               tempChildList.clear();
          }
     }

     /**
      * recursively clear children if they are loaded and a loader is active
      */
     public synchronized void clearChildrenDeep() {
         // Unlike clearChildren, this acts only when the node has both a loaded list and an active
         // loader. A descendant without a loader keeps its own children, though it is still
         // detached.
         if(childList != null && loader != null) {
              loader.setRunning(false);
              loader = null;

              ArrayList tempChildList = childList;
              childList = null;

              // traverse children in current child list
              ModelTreeNode[] children = new ModelTreeNode[tempChildList.size()];
              tempChildList.toArray(children);
              for(int i = 0; i < children.length; i++) {
                   children[i].clearChildrenDeep();
                   children[i].onDetach();  // a node can do any necessary cleanup
                   children[i].setParent(null);
                   children[i].setListener(null);
              }
               tempChildList.clear();
         }
    }

     /**
      * refresh children 'deleted' from the model element layer
      */
     protected void refreshChildren() {
          // The reconciliation runs only for a loaded node; an unloaded one just fires a structure
          // change so the view reloads it.
          if(hasChildList()) {
               ArrayList removedList = new ArrayList();


               // iterate to first find the deleted children and removed them from the tree
               Enumeration children = children();
               // First pass, collecting before removing so the list is not changed while it is
               // enumerated. Relation nodes and user objects of other kinds are neither refreshed
               // nor removed.
               while(children.hasMoreElements()) {
                    Object childNode = children.nextElement();
                    if(childNode instanceof ModelTreeNode) {
                         Object userObject = ((ModelTreeNode) childNode).getUserObject();
                         // children still owned by this element are refreshed, others are
                         // removed so they can be added back in the right place
                         if (userObject instanceof ModelElement && !(userObject instanceof Relation)) {
                              // Identity check against this element; a child moved under another
                              // owner fails it and is removed along with its edges.
                              if (((ModelElement) userObject).getParent() == modelElement) {
                                   ((ModelTreeNode)childNode).refreshChildren();
                              }
                              else {
                                   removedList.add(childNode);
                              }
                         }
                         else if (userObject instanceof ContentNode) {
                              // Every diagram content node is removed here; the diagrams pass
                              // further down recreates them when the filter shows diagrams.
                              removedList.add(childNode);
                         }
                    }
               }
               // delete nodes, if any
               for (int i=0; i<removedList.size(); i++) {
                    // A removed element also loses the link nodes that start from it under this
                    // node.
                    ModelTreeNode node = (ModelTreeNode)removedList.get(i);
                    remove(node);

                    Object userObject = node.getUserObject();
                    if (userObject instanceof ModelElement) {
                         // get and remove all edges of the element
                         LinkNode[] edges = getEdgesOf((ModelElement)userObject);
                         for (int j=0; j<edges.length; j++) {
                              remove(edges[j]);
                         }
                    }
               }
               // remove edges whose source element is gone
               removeOrphanEdges();

               // Second pass: model children that belong to a repository, pass the filter and have
               // no node matched by identity are gathered, then added in the model's child order.
               ArrayList addedChilds = new ArrayList();
               int cc = modelElement.childrenCount();

               for(int i = 0; i < cc; i++) {
                    ModelElement me = modelElement.getChildAt(i);
                    if(me.getModelRepository() == null) continue;
                    // The filter is checked here and again inside addChildForElement.
                    boolean fltmatch = matchesFilter(me);
                    if(fltmatch) {
                         // findChildByUserObject compares by identity, so a node wrapping an equal
                         // but different object does not count as present.
                         ModelTreeNode childNode = findChildByUserObject(me);
                         if(childNode == null) addedChilds.add(me);
                    }
               }
               for(int u = 0; u < addedChilds.size(); u++) {
                    // addChildForElement may still refuse an element, and for a classifier it also
                    // adds nodes for its outgoing relationships.
                    addChildForElement((ModelElement)addedChilds.get(u));
               }
               // Diagram nodes, all removed in the first pass, are built again from the element's
               // sub-diagrams through the factory and placed by add's sorted insert.
               if(filter instanceof ViewFilter && ((ViewFilter) filter).isShowDiagrams()) {
                    Iterator subdiagrams = modelElement.subDiagramIterator();
                    if(subdiagrams !=  null) {
                         while(subdiagrams.hasNext()) {
                              ContentNode cNod = (ContentNode) subdiagrams.next();
                              // use factory, support both diagram and prime view nodes
                              ModelTreeNode contentnode = NodeFactory.getFactory().createContentNode(cNod, levelSetting);
                              if(contentnode != null){
                                   add(contentnode);  // orphan mode
                              }
                         }
                    }
               }

			// Marks the node loaded so collapse acts on it again.
			childrenLoaded = true;

		} else {

			fireNodeChanged();
		}

          // Runs whether or not the node was loaded: a classifier under a ModelTreeNode parent
          // gets link nodes in the parent for each outgoing relationship or association end whose
          // relation id has no edge there yet.
          if (modelElement instanceof Classifier &&
              getParent() instanceof ModelTreeNode) {
               ModelTreeNode parent = (ModelTreeNode)getParent();
               // Edges are looked up in the parent, because a classifier's link nodes sit beside
               // it, not under it.
               LinkNode[] edges = parent.getEdgesOf(modelElement);

               // add new links
               ArrayList linkList = new ArrayList();
               Iterator iter = null;
               int i;
               Classifier mydata = (Classifier)modelElement;
               // loop through relationships

               iter = mydata.fromRelationshipIterator();
               while(iter.hasNext()) {
                    ModelElement rel = (ModelElement)iter.next();
                    boolean exist = false;
                    for(i = 0; i < edges.length; i++) {
                         // Ids are compared with equals, so an edge counts as present whenever its
                         // element carries the same id, even if it is a different object.
                         if (rel.getId().equals(((ModelElement)edges[i].getUserObject()).getId())) {
                              exist = true;
                              break;
                         }
                    }
                    if (!exist) {
                         linkList.add(rel);
                    }
               }

               // loop through associationEnds if there were any.
               iter = mydata.fromRelationshipEndIterator();
               while(iter.hasNext()) {
                    // An association end contributes the relation it belongs to, checked against
                    // the same edge snapshot.
                    ModelElement assocEnd = ((AssociationEndMeta)iter.next()).getRelation();
                    boolean exist = false;
                    for(i = 0; i < edges.length; i++) {
                         if (assocEnd.getId().equals(((ModelElement)edges[i].getUserObject()).getId())) {
                              exist = true;
                              break;
                         }
                    }
                    if (!exist) {
                         linkList.add(assocEnd);
                    }
                }

               // now create and insert proper link nodes

               for (i=0; i<linkList.size(); i++) {
                    // The parent's addChildForElement applies the parent's own filter and the
                    // factory's checks, so an entry can still be skipped.
                    parent.addChildForElement((ModelElement)linkList.get(i));
               }
          }

     } //end refreshChildren method.

     /**
      * Adds nothing for hidden, auxiliary or internal elements, for elements the filter rejects,
      * or for ones the factory cannot build a node for.
      */
     protected void addChildForElement(ModelElement me) {

		NodeFactory nf = NodeFactory.getFactory();

		if ((me instanceof HiddenModelElement) || (me instanceof AuxiliaryModelElement) ||
			(me instanceof InternalModelElement) || !matchesFilter(me) ||
			!nf.canCreateNode(me)) {
			return;
		}
		ModelTreeNode childNode = nf.createNode(me, levelSetting);

		if(childNode != null){

			// add inserts the node sorted when children are loaded; otherwise it only fires a
			// structure change and the node is not kept.
			add(childNode);

			// For a classifier, each outgoing relationship and each association end's relation
			// goes through the same checks and is added as a sibling under this node, not under
			// the new child.
			if(me instanceof Classifier){
				Classifier mydata = (Classifier)me;

				// loop through relationships
				Iterator iter = null;
				iter = mydata.fromRelationshipIterator();

				while(iter.hasNext()) {
					addChildForElement((ModelElement)iter.next());
				}

				// loop through associationEnds if there were any.
				iter = mydata.fromRelationshipEndIterator();
				while(iter.hasNext()) {
					addChildForElement(((AssociationEndMeta)iter.next()).getRelation());
				}
			}
		}
	}


     /**
      * empties the child list without releasing it
      */
     protected void clearChildList() {
          // Empties the list but keeps it, so the node stays loaded; rebuildChildren relies on
          // this before adding its saved children back.
          if(childList != null) {
               childList.clear();
          }
     }

     /**
      * moves a node forward in the childList to the position matching
      * its element's index in the model
      */
     protected void moveNodeForward(ModelTreeNode node)
     {
          // Model position comes from getChildIndex, which counts the elements ahead of this one
          // in its owner's child order or in the repository.
          int elementSortKey = getChildIndex(node.getModelElement());
          int currIndex = getIndex(node);
          int childCount =  getChildCount();
          // Stops at the first child whose model position is after the node's and moves the node
          // in front of it; if none exists the node stays put. Example: model positions [3 (node),
          // 1, 2, 5] stop at i = 3; currIndex 0 < 3 gives target 2, so [1, 2, node, 5].
          for(int i = 0; i < childCount; i++){
               ModelTreeNode child = (ModelTreeNode)getChildAt(i);
               //See if the child belongs to a ModelElement
               if(child.getUserObject() instanceof ModelElement){
                    //compare the ChildIndex of the child
                    if(getChildIndex((ModelElement)child.getUserObject()) > elementSortKey){
                         detachChild(node);
                         // After detachChild every later index shifts down by one, so a node that
                         // stood before i goes in at i - 1.
                         int target = currIndex < i ? i - 1 : i;
                         addChildAt(node, target);
                         // The move event is fired on the moved node itself, with its old and new
                         // index, not on this parent.
                         node.fireNodeMoved(currIndex, target);
                         break;
                    }
               }
          }
     }

     /**
      * moves a node backward in the childList, behind the last element
      * that precedes it in the model
      */
     protected void moveNodeBackward(ModelTreeNode node)
     {
          // Scans from the end for the last non-relation child whose model position is before the
          // node's. The node is then detached, re-added at the index that child held, and the move
          // is reported on the node.
          int elementSortKey = getChildIndex((ModelElement)node.getUserObject());
          int currIndex = getIndex(node);
          int childIndex;
          for(childIndex = getChildCount() - 1; childIndex >= 0; --childIndex)
          {
               ModelTreeNode child = (ModelTreeNode)getChildAt(childIndex);
               //See if the child belongs to a ModelElement
               if(child.getUserObject() instanceof ModelElement){

               //skip relations
               if(child.getUserObject() instanceof Relation) continue;

               //compare the ChildIndex of the child
                    if((getChildIndex((ModelElement)child.getUserObject())) < elementSortKey){
                         detachChild(node);
                         addChildAt(node, childIndex);
                         node.fireNodeMoved(currIndex, childIndex);
                         break;
                    }
               }

          }
     }

     /** Fires node inserted event. */
     public void fireNodeInserted(ModelTreeNode treeNode){
          // Events reach the listener only when one is set; cleared or removed nodes have none, so
          // their events are dropped.
          if(listener != null){
               listener.nodeInserted(this, treeNode);
          }
     } //end fireNodeInserted method.

     /** Fire node deleted event. */
     public void fireNodeRemoved(ModelTreeNode nodeRemoved, int oldPosition){
          if(listener != null){
              listener.nodeRemoved(this, nodeRemoved, oldPosition);
          }
     } //end fireNodeRemoved method.

     /** Fires node changed event. */
     protected void fireNodeChanged(){
          // Used where an exact change cannot be described, such as a change to an unloaded node;
          // it calls the listener's nodeStructureChanged for this node.
          if(listener != null){
               listener.nodeStructureChanged(this);
          }
     } //end fireNodeChanged method.

     protected void fireNodeMoved(int oldIndex, int newIndex){
          if(listener != null){
               listener.nodeMoved(this, oldIndex, newIndex);
          }
     }

     /**
      * Fires a node updated event -- such an event requires no position.
      */
     public void fireNodeUpdated(){
          if(listener != null){
               listener.nodeUpdated(this);
          }
     } //end fireNodeUpdated method.

     /**
      * Empty hook called when a node leaves the tree through removeFromParent, remove or the clear
      * methods; subclasses put cleanup here. It can run twice for one node via removeFromParent.
      */
     protected void onDetach() {

     }

	/** set filter to apply */
	public void setFilter(NodeFilter nodeFilter) {
		// Each assignment is followed by applyFilter, so insert and loadChildren trigger it on
		// every child they add.
		filter = nodeFilter;
		applyFilter();
	}

	/** get filter currently applied */
	public NodeFilter getFilter() {
		return filter;
	}

     /** retrieve the names of children that should be displayed in the view*/
     public String[] getFilterNames(){
          if (filter == null) return null;
          return filter.getTypeNames();
     }

     /** Determines if the object is to be displayed. */
     public boolean matchesFilter(Object obj) {
          // With no filter every object is accepted.
          if (filter == null) return true;
          return filter.accepts(obj);
     }

     /** create new LinkNode using Association reference */
     protected abstract void addLinkNode(Relation rel);

     /** remove the link node of the given relation */
     protected void removeLinkNode(Relation rel){
          // Only a loaded node is searched, so findLoadedChild has nothing to load here; an
          // unloaded node fires a structure change instead.
          if (hasChildList()) {
               ModelTreeNode linkNode = findLoadedChild((Object)rel);
               if(linkNode != null){
                    // this will recursively delete this LinkNode
                    remove(linkNode);
               }
          }
          else {
               // fire node changed to force reload
               fireNodeChanged();
          }

     }

     /** handle any applied filter */
     protected abstract void applyFilter();

     /**
      * protected getLabel so we can decorate labels
      */
     public abstract String getLabel();

     /**
      * Searches the children of this node for one that has the associated
      * user object. This method assumes that all children have been loaded.
      */
     public ModelTreeNode findChildByUserObject(Object userObject)
     {
          // Identity match: returns the first child whose user object is the very same object, or
          // null when none matches.
          ModelTreeNode returnValue = null;
          for (Enumeration e = children(); e.hasMoreElements();)
          {
               Object next = e.nextElement();
               if (!(next instanceof ModelTreeNode))
               {
                    continue;
               }
               ModelTreeNode child = (ModelTreeNode) next;
               if (child.getUserObject() == userObject)
               {
                    returnValue = child;
                    break;
               }
          }
          return returnValue;
     }

     /** truncate display name for memos etc */
     public String getDisplayName(){
			// Example: a note with no nickname and 25 characters of documentation shows its first
			// 20 characters followed by "..."; exactly 20 characters are shown whole, and no
			// documentation gives an empty name.
			String name = "";

			if(getUserObject() instanceof ModelElement){
				 // Only notes and callouts use nickname or documentation; other elements show
				 // getElementName, and nodes without a model element show their decorated label.
				 if("NOTE".equals(modelElement.getModelType()) ||
					  "Callout".equals(modelElement.getModelType())){

					 if(modelElement.getNickname() != null && modelElement.getNickname().length() > 0){
						  name = modelElement.getNickname();
					 }
					 else {
						  String docString = modelElement.getModelPropertyAsString("documentation");
						  if (docString != null && docString.length() > 20) {
						  		name = docString.substring(0,20) + "...";
						  } else if (docString != null) {
								name = docString;
						  } else {
							name = "";
						  }
					 }
				}
				else {
					 name = getElementName();
				}
			}
			else {
				 name = getLabel();
			}
          return name;
     }

     protected Set collectChildElements() {

          // An ElementNode passes both tests, so it adds both its getModelElement value and its
          // user object to the set.
          Set childElements = new HashSet();
          Enumeration enumeration = children();
          while (enumeration.hasMoreElements()) {
               Object node = enumeration.nextElement();
               if (node instanceof ElementNode) {
                    childElements.add((ElementKey)((ElementNode)node).getModelElement());
               }
               if(node instanceof ModelTreeNode) {
                    childElements.add(((ModelTreeNode) node).getUserObject());
               }
          }

          return childElements;
     }

     protected boolean hasChildElement(Object element) {
          // Uses equals, unlike the identity checks elsewhere; an ElementNode is checked by its
          // model element first and then by its user object.
          boolean hasElement = false;
          Enumeration enumeration = children();
          while (enumeration.hasMoreElements()) {
               Object node = enumeration.nextElement();
               if (node instanceof ElementNode) {
                    ElementKey modelElement = (ElementKey)((ElementNode)node).getModelElement();
                    if (modelElement != null && modelElement.equals(element)) {
                         hasElement = true;
                         break;
                    }
               }
               if(node instanceof ModelTreeNode) {
                    Object modelElement = ((ModelTreeNode) node).getUserObject();
                    if (modelElement != null && modelElement.equals(element)){
                         hasElement = true;
                         break;
                    }
               }
           }
          return hasElement;
     }

     protected void addChildSorted(ModelTreeNode childNode) {
         
          // An ElementNode is placed by its getModelElement value, other nodes by their user
          // object.
          Object object = null;
          if (childNode instanceof ElementNode) {
               object = ((ElementNode)childNode).getModelElement();
          }
          else {
               object = childNode.getUserObject();
          }

          insertChildSorted(childNode, object);
          

     }

     // put asserted child node in sorted position;
     // sort mode 1 sorts by name, mode 2 by type and name, otherwise by model order
     protected void insertChildSorted(ModelTreeNode childNode, Object modelObject) {
          // While the list is null the child is not stored.
          if (childList != null) {
               if (modelObject instanceof ModelElement) {
                    ModelElement element = (ModelElement)modelObject;


				// Parameters are appended at the end whatever the sort mode.
				if("Parameter".equals(element.getModelType())){
					childList.add(childNode);
					return;
				}
			// Relations sort by their link text built from nickname and both ends, not by element
			// name.
			String name = childNode.getElementName();

                    if (element instanceof Relation) {
                              name = getLinkText((Relation)element);
                    }
                    // Example in mode 1: children apple, mango, pear receive kiwi at index 1.
                    if (levelSetting.getSortMode() == 1) {
                         childList.add(findNameInsertIndex(name), childNode);
                    }
                    else if (levelSetting.getSortMode() == 2) {
                              childList.add(findTypedInsertIndex(name,
                                                                element.getModelType()),
                                            childNode);
                         }
                    else {
                         // but relations are stored after...
                         if (element instanceof Relation) {
                              // In model order a new relation goes in front of the first relation
                              // already present, or last when there is none.
                              childList.add(findFirstLinkIndex(), childNode);
                         }
                         else {
                              childList.add(findElementInsertIndex(element), childNode);
                         }
                    }
               }
               // diagram container to elements...
               else if (modelObject instanceof ContentNode) {
                    // Diagram nodes sort by name, or by content type then name. In model order
                    // they go just before the first model-element child: [d1, e1] receives d2 at
                    // 1, giving [d1, d2, e1].
                    ContentNode dia = (ContentNode)modelObject;
                    String name = childNode.getElementName();
                    if (levelSetting.getSortMode() == 1) {
                         childList.add(findDiagramInsertIndex(name), childNode);
                    }
                    else if (levelSetting.getSortMode() == 2) {
                              childList.add(findTypedDiagramIndex(name,
                                                                  dia.getContentType()),
                                            childNode);
                         }
                    else {
                         childList.add(findFirstElementIndex(), childNode);
                    }

               }
               else {
                    // unknown

                    childList.add(childNode);

               }
          }
     }

     // binary search for the insert position by name
     protected int findNameInsertIndex(String name) {
          // Unless the case-sensitive preference is on, the name is lowercased here and each child
          // name below is lowercased too.
          boolean caseSensitive = AppContext.getContext().getPreferences().isCaseSensitiveSort();
          int list_length = getChildCount();
          int lo_index = 0;
          int hi_index = list_length-1;
          int mid_index;
          int compare_flag = -1;
          boolean exact = false;

          // A null or empty name goes to the end.
          if (name == null) {
               return list_length;
          }
          if (name.length() == 0) {
               return list_length;
          }

          if(caseSensitive == false) {
              name = name.toLowerCase();
          }

          // loop through binary search
          while ((hi_index > lo_index) || ((hi_index == lo_index) && (exact == false))) {
               // Binary search: hi moves down onto a larger name, lo moves past a smaller one, and
               // when they meet one more probe decides between that slot and the next. Example:
               // apple, mango, pear with kiwi: mango gives hi 1, apple gives lo 1, the final probe
               // at 1 sees mango and the result is 1. For zebra the last probe moves lo to 3, the
               // end. An empty list returns 0.
               if (hi_index == lo_index) exact = true;
               mid_index = (hi_index+lo_index)/2;

               // get name considering different node types
               TreeNode myNode = (TreeNode)getChildAt(mid_index);
               if (myNode instanceof ModelTreeNode) {
                    ModelTreeNode node = (ModelTreeNode)myNode;
                    Object logicalNode = null;
                    if (node instanceof ElementNode) {
                         logicalNode = ((ElementNode)node).getModelElement();
                    }
                    else {
                         logicalNode = node.getUserObject();
                    }

                    String compareName = null;
                    // Children that are not model elements, such as diagram nodes, have no compare
                    // name and count as smaller, so the search moves past them.
                    if (logicalNode instanceof ModelElement) {
                         compareName = node.getElementName();
                         if (logicalNode instanceof Relation) {
                              compareName = getLinkText((Relation)logicalNode);
                         }
                    }
                    if(compareName != null && caseSensitive == false) {
                         compareName = compareName.toLowerCase();
                    }

                    if ((compareName == null) || (compareName.length() == 0)) {
                         // null causes inserted item fall in the end
                         lo_index = mid_index+1;

                    }
                    else {
                        // On an equal name lo and hi both settle on that child, so the new node
                        // goes in front of the match found.
                        compare_flag = name.compareTo(compareName);
                        if (compare_flag < 0) {
                             hi_index = mid_index;

                        }
                        else if (compare_flag == 0) {
                             // duplicate
                             lo_index = mid_index;
                             hi_index = lo_index;

                        }
                        else {
                             lo_index = mid_index+1;
                        }
                    }
               }
          }
          return lo_index;
     }

     // supports separate sort by type then name. Type ordered
     protected int findTypedInsertIndex(String name, String type) {
          // Linear scan that stops at the first child whose type sorts after the given type, or
          // inside the run of children with the same type. Types are compared case-sensitively;
          // only names follow the case preference.
          int list_length = getChildCount();
          int curIdx = 0;
          boolean exact = false;

          boolean caseSensitive = AppContext.getContext().getPreferences().isCaseSensitiveSort();

          ModelTreeNode curNode;
          Object logicalNode;

          String compareType;
          String compareName;

          if(name == null) {
              name = "";
          }

          if(caseSensitive == false) {
              name = name.toLowerCase();
          }

          for (curIdx = 0; curIdx < list_length; curIdx++) {
               // get name considering different node types
               TreeNode myNode = (TreeNode)getChildAt(curIdx);
               if (myNode instanceof ModelTreeNode) {
                    curNode = (ModelTreeNode)myNode;
                    logicalNode = null;
                    if (curNode instanceof ElementNode) {
                         logicalNode = ((ElementNode)curNode).getModelElement();
                    }
                    else {
                         logicalNode = curNode.getUserObject();
                    }

                    // Children without a model element are passed over.
                    if (logicalNode instanceof ModelElement) {
                         ModelElement element = (ModelElement)logicalNode;
                         compareType = element.getModelType();

                         // no type ignore
                         if (compareType == null) {
                              // A child with no type stops the scan, so the new node goes in front
                              // of it.
                              exact = true;
                              break;
                         }
                         // String order of type names decides, e.g. "Class" sorts before
                         // "Interface".
                         int compare_flag = type.compareTo(compareType);
                         // type is less than compare_type, stop
                         if (compare_flag < 0) {
                              exact = true;
                              break;
                         }
                         else if (compare_flag == 0) {
                              // same type, further sort by name
                              // loop until reach end of type or end of node list
                              int tmpIdx = curIdx;
                              ModelElement tmpItm = element;
                              ModelTreeNode tmpNode = curNode;
                              // Walks the run of equal type while the new name is empty or sorts
                              // at or after the child's name; a child with an empty name stops the
                              // walk. Example: Class a, Class c, Interface b with a new Class b: a
                              // is passed, c stops it, result 1. A new Interface a passes both
                              // classes and stops at b, result 2.
                              while (type.compareTo(tmpItm.getModelType()) == 0) {
                                   try {
                                        compareName = tmpNode.getElementName();

                                        // handle relations
                                        if (tmpItm instanceof Relation) {
                                             compareName = getLinkText((Relation)tmpItm);
                                        }
                                        if (compareName == null) {
                                             compareName = "";
                                        }
                                        if(caseSensitive == false) {
                                             compareName = compareName.toLowerCase();
                                        }

                                        if (name.length() == 0 ||
                                            (compareName.length() != 0 && name.compareTo(compareName) >= 0)) {
                                             //get next
                                             tmpIdx = tmpIdx+1;
                                             // Stepping past the last child makes getChildAt
                                             // throw, and a child without a model element fails
                                             // the cast; either way the catch places the node at
                                             // tmpIdx.
                                             tmpNode = (ModelTreeNode)getChildAt(tmpIdx);
                                             tmpItm =(ModelElement) tmpNode.getUserObject();
                                             continue;
                                        }
                                        curIdx = tmpIdx;
                                        exact = true;
                                   }catch(Exception e){
                                        // end of list reached
                                        curIdx = tmpIdx;
                                        exact = true;
                                   }
                                   break;
                              }
                              // The walk ended because the next child has another type, so the
                              // node goes in front of that child.
                              if (exact == false) {
                                   curIdx = tmpIdx;
                                   exact = true;
                              }
                              break;
                         }
                    }
               }
          }

          // just insert at end Of the end.
          if (exact == false) {
               // No stopping point was found: every model child's type sorts before the new one,
               // or there are none, so the node goes last.
               curIdx = list_length;
          }

          return curIdx;
     }

     // find first View index
     protected int findDiagramInsertIndex(String name){
          // A linear scan with case-sensitive comparison, unlike findNameInsertIndex; a null or
          // empty name goes to the end.
          int list_length = getChildCount();
          int lo_index = 0;
          boolean exact = false;

          if (name == null) {
               return list_length;
          }
          if (name.length() == 0) {
               return list_length;
          }

          // Stops at the first child that is not a diagram, has no name, or has a name after the
          // new one. Example: [diagram alpha, diagram delta, element] gives 1 for beta and 2 for
          // zeta, just before the element.
          for (lo_index = 0; lo_index < list_length; lo_index++) {
               Object logicalNode = null;

               TreeNode myNode = (TreeNode)getChildAt(lo_index);
               if (myNode instanceof ModelTreeNode) {
                    ModelTreeNode node = (ModelTreeNode)myNode;
                    logicalNode = node.getUserObject();
                    if (!(logicalNode instanceof ContentNode)) {
                         // found someelse
                         exact = true;
                         break;
                    }

                    String compareName = node.getElementName();
                    if (compareName == null ) {
                         // found someelse
                         exact = true;
                         break;
                    }
                    if(compareName.length() == 0) {
                         exact = true;
                         break;
                         }
                    // Case-sensitive comparison; no lowercasing is applied here.
                    int compare_flag = name.compareTo(compareName);
                    if (compare_flag < 0) {
                         // found ed
                         exact = true;
                         break;
                    }
               }
          }

          // just insert at end Of the end.
          if (exact == false) {
               lo_index = list_length;
          }

          return lo_index;
     }

     protected int findTypedDiagramIndex(String name, String type){
          int list_length = getChildCount();
          int lo_index = 0;
          boolean exact = false;

          // Unlike findDiagramInsertIndex, children that are not diagrams are passed over, so only
          // diagram nodes take part in the typed order.
          for (lo_index = 0; lo_index < list_length; lo_index++) {
               Object logicalNode = null;

               TreeNode myNode = (TreeNode)getChildAt(lo_index);
               if (myNode instanceof ModelTreeNode) {
                    ModelTreeNode node = (ModelTreeNode)myNode;
                    logicalNode = node.getUserObject();
                    if (logicalNode instanceof ContentNode) {
                         ContentNode dia = (ContentNode)logicalNode;
                         String compareType = dia.getContentType();
                         if (compareType == null) {
                              // found someelse
                              exact = true;
                              break;
                         }
                         // Content types are compared case-sensitively; a smaller new type goes in
                         // front of this diagram.
                         int compare_flag = type.compareTo(compareType);
                         if (compare_flag < 0) {
                              // found ed
                              exact = true;
                              break;
                         }
                         else if (compare_flag == 0) {
                              String compareName = node.getElementName();
                              ContentNode tmpDia = dia;
                              int tmpIdx = lo_index;

                              // same type, further sort by name until the type changes
                              while (type.compareTo(tmpDia.getContentType()) == 0) {
                                   try {
                                        // Stops at the first diagram of the same type whose name
                                        // is empty or sorts after the new, non-empty name.
                                        // Stepping onto a non-diagram child, or off the end
                                        // through the catch, places the node at that index.
                                        if (name.length() != 0 &&
                                            (compareName.length() == 0 || name.compareTo(compareName) < 0)) {
                                             lo_index = tmpIdx;
                                             exact = true;
                                        }
                                        else {
                                             //get next
                                             tmpIdx = tmpIdx+1;
                                             ModelTreeNode tmpNode = (ModelTreeNode)getChildAt(tmpIdx);
                                             if (tmpNode.getUserObject() instanceof ContentNode) {
                                                  tmpDia = (ContentNode)tmpNode.getUserObject();
                                                  compareName = tmpNode.getElementName();
                                                  continue;
                                             }
                                             lo_index = tmpIdx;
                                             exact = true;
                                        }
                                   // in the End
                                   }catch(Exception e){
                                          lo_index = tmpIdx;
                                          exact = true;
                                   }
                                   break;
                              }
                              // Reached when the next diagram has another content type; the node
                              // goes in front of it.
                              if (exact == false) {
                                   lo_index = tmpIdx;
                                   exact = true;
                              }
                              break;
                         }
                    }
               }
          }

          // just insert at end Of the end.
          if (exact == false) {
               lo_index = list_length;
          }

          return lo_index;
     }

     // index of the first model element child, or the end of the list
     protected int findFirstElementIndex() {
          int list_length = getChildCount();
          int lo_index = 0;
          boolean exact = false;

          // Nodes that are not ModelTreeNodes, and diagram nodes, are passed over.
          for (lo_index = 0; lo_index < list_length; lo_index++) {
               TreeNode myNode = (TreeNode)getChildAt(lo_index);
               if (myNode instanceof ModelTreeNode) {
                    if (((ModelTreeNode)myNode).getUserObject() instanceof ModelElement) {
                         exact = true;
                         break;
                    }
               }
          }

          // just insert at end Of the end.
          if (exact == false) {
               lo_index = list_length;
          }

          return lo_index;
     }

     // index of the first relation child, or the end of the list
     protected int findFirstLinkIndex() {
          int list_length = getChildCount();
          int lo_index = 0;
          boolean exact = false;

          // Example: [e1, r1] returns 1, so a new relation r2 gives [e1, r2, r1].
          for (lo_index = 0; lo_index < list_length; lo_index++) {
               TreeNode myNode = (TreeNode)getChildAt(lo_index);
               if (myNode instanceof ModelTreeNode) {
                      if (((ModelTreeNode)myNode).getUserObject() instanceof Relation) {
                         exact = true;
                         break;
                      }
               }
          }

          // just insert at end Of the end.
          if (exact == false) {
               lo_index = list_length;
          }

          return lo_index;
     }

     // Mixed mode, search from beginning to find the iten insert after
     protected int findElementInsertIndex(ModelElement element) {
          int list_length = getChildCount();

          // Places the node right after the nearest preceding model sibling that already has a
          // node here; a null element goes last.
          if (element != null) {
               // are we child of any other element??
               ContainerElement parent = element.getParent();

               if (parent != null) {
                    int index = element.getIndexInParent(false);
                    // The first child of its parent goes to index 0 even if other nodes already
                    // sit at the front.
                    if(index == 0) return index;

                    // Example: parent children A, B, C, and this list holds a node for A plus a
                    // relation; inserting C checks B, which has no node, then finds A at 0 and
                    // returns 1. If no preceding sibling has a node, the final return puts the
                    // node last.
                    for (int i = index-1; i>=0; i--) {
                         ModelElement sibling = parent.getChildAt(i);
                         for (int j = 0; j<list_length; j++) {
                              TreeNode myNode = (TreeNode)getChildAt(j);
                              if (myNode instanceof ModelTreeNode) {
                                   if (((ModelTreeNode)myNode).getUserObject() == sibling) {
                                        return j+1;
                                   }
                              }
                         }
                    }
                    // not found in parent, purely root
               }
               else {
                    // root element: place after the preceding element of the repository
                    ModelSession session = element.getModelRepository();
                    // A root element without a repository falls through to the end of the list.
                    if (session != null) {
                         // The first element of the repository goes to the front; for the others
                         // this list is scanned from the end, so the last node found for a
                         // preceding element is used.
                         int index = session.indexOf(element);
                         if(index == 0) {
                              return index;
                         }
                         // The repository's element array is indexed with the position from
                         // indexOf, so the two must follow the same order.
                         ModelElement[] elements = session.toElementArray();
                         for (int i = index-1; i>=0; i--) {
                              ModelElement sibling = elements[i];
                              for (int j = list_length-1; j>=0; j--) {
                                   TreeNode myNode = (TreeNode)getChildAt(j);
                                   if (myNode instanceof ModelTreeNode) {
                                        if (((ModelTreeNode)myNode).getUserObject() == sibling) {
                                             return j+1;
                                        }
                                   }
                              }
                         }
                         return list_length;
                    }
               }
          }
          // just insert at end Of the end.
          return list_length;
     }


     /**
      * Depth-first: each child rebuilds its own list before this list is emptied and refilled, and
      * an unloaded node is left as it is.
      */
     public synchronized void rebuildChildren() {
          if (!hasChildList()) {
               return;
          }

          // temporarily store pointers to children so reference not lost
          ModelTreeNode[] myNodeList = new ModelTreeNode[getChildCount()];
          // The snapshot keeps the nodes across clearChildList; they come back without being
          // cleared or detached.
          for (int i=0; i<myNodeList.length; i++) {
               myNodeList[i] = (ModelTreeNode)getChildAt(i);
               myNodeList[i].rebuildChildren();
          }

          // clear nodelist, must sort list again
          clearChildList();

          // With a name or typed sort mode every saved node is simply sorted back in.
          if (levelSetting.getSortMode() != 0) {
               // should re-sort nodes now...
               for (int i=0; i<myNodeList.length; i++) {
                    addChildSorted(myNodeList[i]);
               }
          }
          else {
               // first see if we're even a model node or not
               if (!(getUserObject() instanceof ModelElement)) {
                    // not model, add normal
                    for (int i=0; i<myNodeList.length; i++) {
                         // add goes through insert, which also fires an insert event and reapplies
                         // the filter for each node.
                         add(myNodeList[i]);
                    }
               }
               else {
                    // should add by ordering of element type list for mixed mode
                    boolean addDiagrams = false;
                    // Model order is rebuilt in passes: diagram nodes in sub-diagram order when
                    // diagrams are shown, element nodes in the element's child order, then link
                    // nodes for those elements' relations when links are shown. A saved node none
                    // of these passes meets is not put back.
                    boolean addLinks = false;
                    if (filter instanceof ViewFilter) {
                         addLinks = ((ViewFilter)filter).isShowLinks();
                         addDiagrams = ((ViewFilter)filter).isShowDiagrams();
                    }

                    // first iterate diagrams
                    Iterator i = null;
                    int j = 0;
                    ModelElement me = (ModelElement)getUserObject();

                    if (addDiagrams) {
                         i = me.subDiagramIterator();
                         if (i != null) {
                              while (i.hasNext()) {
                                   Object d = i.next();
                                   for (j=0; j<myNodeList.length; j++) {
                                        if (myNodeList[j].getUserObject() == d) {
                                             break;
                                        }
                                   }
                                   // A diagram without a saved node leaves j equal to the array
                                   // length and is skipped.
                                   if (j==myNodeList.length) continue;

                                   addChildSorted(myNodeList[j]);
                              }
                         }
                    }

                    // next iterate other contained elements
                    ModelElement[] elems = me.toChildrenArray();
                    // can have element but no sub-elements?
                    if (elems == null) {
                         // must be null, not children
                         return;
                    }

                    // temp list of assoc lists of newly added items
                    ArrayList assocs = new ArrayList();

                    for (int k=0; k<elems.length; k++) {
                         for (j=0; j<myNodeList.length; j++) {
                              // An ElementNode is matched through its getModelElement value and
                              // queues no relations; other nodes match by user object, and a
                              // RelationOwner element also queues its relations.
                              if (myNodeList[j] instanceof ElementNode) {
                                   ElementNode elementNode = (ElementNode)myNodeList[j];
                                   if (myNodeList[j].getModelElement() == elems[k]) {
                                        insertChildSorted(elementNode, elementNode.getModelElement());
                                   }
                              }
                              else if(myNodeList[j].getUserObject() == elems[k]) {
                                   addChildSorted(myNodeList[j]);

                                   // handle links, and link-owned-by-element case
                                   if (addLinks && elems[k] instanceof RelationOwner) {
                                        // Outgoing relationships first, then the relations of
                                        // outgoing association ends; both are queued for the final
                                        // pass.
                                        Iterator assocI =((RelationOwner)elems[k]).fromRelationshipIterator();
                                        while (assocI.hasNext()) {
                                             assocs.add(assocI.next());
                                        }

                                        // associations
                                        assocI = ((RelationOwner)elems[k]).fromRelationshipEndIterator();
                                        while (assocI.hasNext()) {
                                             Object assocEnd = assocI.next();
                                             if (assocEnd instanceof AssociationEndMeta) {
                                                  assocs.add(((AssociationEndMeta)assocEnd).getRelation());
                                             }
                                        }
                                   }
                              }
                         }
                    }

                    // now add in newly created extended elements
                    for (int k=0; k<assocs.size(); k++) {
                         // see if this node exists
                         Object assoc = assocs.get(k);
                         // now go find it
                         for (int m=0; m<myNodeList.length; m++) {
                              // Each queued relation puts back the first saved node wrapping that
                              // same object; relations with no saved node are skipped.
                              if (myNodeList[m].getUserObject() == assoc) {
                                   addChildSorted(myNodeList[m]);
                                   break;
                              }
                         }
                    }
               }
          }
     }

     // search for the child of the given user object, loading children first if needed
     public ModelTreeNode findLoadedChild(Object userObject) {
          // Unlike findChildByUserObject, loads the children first when there is no list;
          // loadChildren fires no insert events.
          if (!hasChildList()) {
               loadChildren();
          }
          ModelTreeNode returnValue = null;
          for (Enumeration e = children(); e.hasMoreElements();) {
               Object next = e.nextElement();
               if (!(next instanceof ModelTreeNode)) {
                    continue;
               }

               ModelTreeNode child = (ModelTreeNode) next;
               if (child.getUserObject() == userObject) {
                    returnValue = child;
                    break;
               }
          }

          return returnValue;
     }
     // if from was deleted but edge has remained, deleted must remove
     public void removeOrphanEdges() {
          // Only link nodes are checked: an association whose from classifier is gone, or a meta
          // link with no from classifier, is collected.
          Enumeration enumeration = children();
          ArrayList removalList = new ArrayList();
          while (enumeration.hasMoreElements()) {
               Object node = enumeration.nextElement();
               if (node instanceof LinkNode) {
                    Object userObject =((LinkNode)node).getUserObject();
                    if(userObject instanceof Association){
                         Association assoc = (Association)userObject;
                         if(assoc.getFromClassifier() == null) {
                              removalList.add(node);
                         }
                    }
                    else if(userObject instanceof MetaModelElement){
                         MetaModelElement dummyLink = (MetaModelElement)userObject;
                         if (dummyLink.getFromClassifier() == null) {
                              removalList.add(node);
                         }
                    }
               }
          }
          // last to remove after being skipped by iterator
          int size = removalList.size();
          // Removal waits until the enumeration is done so the list does not change while it is
          // walked; each node goes through remove, which clears it and fires the removal event.
          for(int i = 0; i < size; i++) {
               remove((ModelTreeNode)removalList.get(i));
          }
     }

     // get the edge of given element, cannot return null
     protected LinkNode[] getEdgesOf(ModelElement element) {
          // Matches by identity on the from end only, using an association's
          // getFrom().getElement() or a meta link's getFromClassifier; no match gives an empty
          // array.
          Enumeration enumeration = children();
          ArrayList edgesList = new ArrayList();
          while (enumeration.hasMoreElements()) {
               Object node = enumeration.nextElement();
               if (node instanceof LinkNode) {
                    Object userObject =((LinkNode)node).getUserObject();
                    if(userObject instanceof Association){
                         Association assoc = (Association)userObject;
                         if(assoc.getFrom().getElement() == element)
                              edgesList.add(node);

                    }
                    else if(userObject instanceof MetaModelElement){
                         MetaModelElement dummyLink = (MetaModelElement)userObject;
                         if (dummyLink.getFromClassifier() == element)
                              edgesList.add(node);
                    }
               }
          }

          LinkNode[] edges = null;
          edges = new LinkNode[edgesList.size()];
          edges = (LinkNode[])edgesList.toArray(edges);
          return edges;
     }

     /** get text to display for links */
     protected String getLinkText(Relation _link){
          // Builds link nickname, from end and to end, with " -> " between the two ends. Example:
          // an association nicknamed owns, from Order whose baseClassifier is Base, to Item gives
          // "ownsOrder : Base -> Item". A relation of any other kind gives an empty string.
          String returnValue = "";
          if(_link instanceof Association) {
               Association link = (Association)_link;
               StringBuffer nameString = null;

               if(link.getNickname() != null) {
                    nameString = new StringBuffer( link.getNickname());
               }
               else {
                    nameString = new StringBuffer( "");
               }

               if(link.getFromModelElement() != null){
                    Classifier fromClass = link.getFromModelElement();
                    if(fromClass.getNickname() != null){
                         nameString.append(fromClass.getNickname());
                    }

                    String baseName = fromClass.getModelPropertyAsString("baseClassifier");
                    if ((baseName != null) && (baseName.length() > 0)) {
                         nameString.append(" : " + baseName);
                    }
               }

               nameString.append(" -> ");
               if(link.getToModelElement() != null){
                    Classifier toClass = link.getToModelElement();
                    if(toClass.getNickname() != null){
                         nameString.append(toClass.getNickname());
                    }
                    String baseName = toClass.getModelPropertyAsString("baseClassifier");
                    if ((baseName != null) && (baseName.length() > 0)) {
                         nameString.append(" : " + baseName);
                    }
               }

               returnValue = nameString.toString();

          } else if(_link instanceof MetaModelElement) {
               // Meta links use the same format, with their from and to classifiers.
               MetaModelElement metaLink = (MetaModelElement)_link;
               StringBuffer nameString = null;

               if(metaLink.getNickname() != null) {
                    nameString = new StringBuffer(metaLink.getNickname());
               }
               else {
                    nameString = new StringBuffer( "");
               }

               if(metaLink.getFromClassifier() != null){
                    Classifier fromClass = metaLink.getFromClassifier();
                    if(fromClass.getNickname() != null){
                         nameString.append(fromClass.getNickname());
                    }
                    String baseName = fromClass.getModelPropertyAsString("baseClassifier");
                    if ((baseName != null) && (baseName.length() > 0)) {
                         nameString.append(" : " + baseName);
                    }
               }

               nameString.append(" -> ");
               if(metaLink.getToClassifier() != null){
                    Classifier toClass = metaLink.getToClassifier();
                    if(toClass.getNickname() != null){
                         nameString.append(toClass.getNickname());
                    }
                    String baseName = toClass.getModelPropertyAsString("baseClassifier");
                    if ((baseName != null) && (baseName.length() > 0)) {
                         nameString.append(" : " + baseName);
                    }
               }

               returnValue = nameString.toString();
          }

          return returnValue;
     }

     protected int getChildIndex(ModelElement me) {
          // Counts the elements ahead of me by identity in its parent's child order, or in the
          // repository for a root element. Example: parent children A, B, C gives 2 for C; an
          // element not found gives the total count.
          int i = 0;
          ModelElement parent = me.getParent();
          Iterator iterator = null;
          if(parent != null){
               iterator = parent.childIterator();
          }
          else {
               iterator = me.getModelRepository().elementIterator();
          }

          while (iterator.hasNext()) {
               Object value = iterator.next();
               if(value == me) break;
               i++;
          }

          return i;
     }

    /** return real name (no decorators) */
     public String getElementName(){
         return NameUtils.nameOf(modelElement);
    }

    /** should override for overlays/widget decorations/etc. */
    public Icon getIcon(boolean isExpanded){
	// The same icon is returned for both expansion states; it is null if no icon was found for the
	// type or the user object was never a model element.
	return this.icon;
    }
    
    /*
     * checks to see if we should collapse the diagram by one level. 
     */
    public boolean collapseSingleDiagram() {
        // Applies only when both preferences are on, the level setting is not a ModeSetting, and
        // the user object is a diagram container with exactly one diagram whose title equals the
        // container's name.
        if(AppContext.getContext().getPreferences().isCollapseSingleDiagram() && AppContext.getContext().getPreferences().isDiagramNodesEnabled()){
            if(!(levelSetting instanceof ModeSetting) && (getUserObject() instanceof DiagramContainer)){
                DiagramContainer diagContainer=(DiagramContainer)getUserObject();
                if(diagContainer.subDiagramCount()==1 && diagContainer.getName().equals(diagContainer.getSubDiagramAt(0).getTitle())){
                    // Requires a ModelTreeNode parent.
                    ModelTreeNode parent = (ModelTreeNode)getParent();
                    int index = parent.getIndex(this);
                    // remove clears and detaches this node; insert then adds an ElementNode for
                    // the same container at its sorted position rather than at index, and fires an
                    // insert event.
                    parent.remove(this);
                    parent.insert(new ElementNode(diagContainer,levelSetting), index);
                    // True means this node has been taken out of its parent and replaced there.
                    return true;
                }
            }
        }    
        
        return false;
    }
}
