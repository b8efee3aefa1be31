/*
 * Orders the elements reachable from a project root into one flat, indexable sequence for
 * previous/next navigation. Contexts are gathered by a depth-first walk over enabled relations,
 * sorted by a computed depth, and each becomes a SequenceGroup of its sorted items; indexOf,
 * getItem and size then treat the groups as one list laid end to end. The group list is built
 * lazily on first use and kept; refresh only re-sorts groups that already exist, using a new label
 * provider.
 */
package app.ui;

import java.util.Arrays;
import java.util.Hashtable;
import java.util.Vector;

class DiagramSequence {
    private ProjectContext root;
    private DiagramLabelProvider labelProvider;
    private Vector groups;
    final NavigationControls navigator;

    public DiagramSequence(NavigationControls navigator, ProjectContext root,
                           DiagramLabelProvider labelProvider) {
        this.navigator = navigator;
        initialize(root, labelProvider);
    }

    private void initialize(ProjectContext root,
                            DiagramLabelProvider labelProvider) {
        setRoot(root);
        setLabelProvider(labelProvider);
    }

    private void setRoot(ProjectContext root) {
        this.root = root;
    }

    private ProjectContext getRoot() {
        return root;
    }

    private void setLabelProvider(DiagramLabelProvider labelProvider) {
        this.labelProvider = labelProvider;
    }

    private DiagramLabelProvider getLabelProvider() {
        return labelProvider;
    }

    private void setGroups(Vector groups) {
        this.groups = groups;
    }

    /**
     * With lazy false this returns null until the groups are first built, which lets refresh skip
     * work that was never done.
     */
    private Vector getGroups(boolean lazy) {
        if (groups == null && lazy) {
            setGroups(buildGroups(getRoot(), getLabelProvider()));
        }
        return groups;
    }

    private Vector buildGroups(ProjectContext root,
                               DiagramLabelProvider labelProvider) {
        Hashtable depths = new Hashtable();
        collectDepths(root, depths, 0d, 0d);
        Object[] rootNodes = new ProjectContext[depths.size()];
        depths.keySet().toArray(rootNodes);
        // Sorts contexts by ascending depth; equal depths keep the Hashtable's key order, which is
        // unspecified.
        Arrays.sort((ProjectContext[])rootNodes, new DepthComparator(this, depths));
        Vector result = new Vector();
        for (int i = 0; i < rootNodes.length; i++) {
            result.add(new SequenceGroup(navigator, (ProjectContext)rootNodes[i],
                                         labelProvider));
        }
        return result;
    }

    private void collectDepths(ProjectContext root, Hashtable depths,
                               double level, double subLevel) {
        if (root != null) {
            // Depth is level plus a tenth of the link's index in its parent: a context reached by
            // link index 2 from the root gets 1 + 2/10 = 1.2.
            depths.put(root, new Double(level + subLevel / 10d));
            ProjectRelations nodeLinks = root.getRelations(false);
            if (nodeLinks != null) {
                ProjectRelation[] links = nodeLinks.getAll();
                if (links != null) {
                    for (int i = 0; i < links.length; i++) {
                        if (!links[i].isDisabled()) {
                            ProjectContext other = links[i].getTarget(root);
                            // Contexts already in the table are skipped, so cycles end and a
                            // context keeps the depth of the path that reached it first.
                            if (other != null && !depths.containsKey(other)) {
                                collectDepths(other, depths, level + 1, i);
                            }
                        }

                    }
                }
            }
        }
    }

    int indexOf(FeatureType diagram) {
        int seed = 0;
        Vector groups = getGroups(true);
        for (int i = 0, n = groups.size(); i < n; i++) {
            SequenceGroup group = (SequenceGroup)groups.get(i);
            int position = group.indexOf(diagram);
            if (position >= 0) {
                // Positions are offset by the sizes of earlier groups: with group sizes 3 and 4,
                // position 1 in the second group gives 3 + 1 = 4.
                return seed + position;
            }
            seed += group.size();
        }
        return -1;
    }

    SequenceItem getItem(int index) {
        int position = index;
        Vector groups = getGroups(true);
        for (int i = 0, n = groups.size(); i < n; i++) {
            SequenceGroup group = (SequenceGroup)groups.get(i);
            int size = group.size();
            // Subtracts each group's size until the index falls inside one; index 4 with sizes 3
            // and 4 lands at position 1 of the second group, and an index past the end returns
            // null.
            if (position < size) {
                return group.getItem(position);
            }
            position -= size;
        }
        return null;
    }

    int size() {
        int result = 0;
        Vector groups = getGroups(true);
        for (int i = 0, n = groups.size(); i < n; i++) {
            SequenceGroup group = (SequenceGroup)groups.get(i);
            result += group.size();
        }
        return result;
    }

    void refresh(DiagramLabelProvider labelProvider) {
        setLabelProvider(labelProvider);
        Vector groups = getGroups(false);
        // Only groups that exist are re-sorted; the group list itself is not rebuilt.
        if (groups != null) {
            for (int i = 0, n = groups.size(); i < n; i++) {
                SequenceGroup group = (SequenceGroup)groups.get(i);
                group.refresh(labelProvider);
            }
        }
    }
}

//
// Local Variables:
// mode: java
// End:
//
