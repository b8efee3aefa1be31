/*
 * Orders project contexts by the depth recorded for them in a shared table, smallest first; both
 * compared objects must be keys in that table.
 */
package app.ui;

import java.util.Comparator;
import java.util.Hashtable;

class DepthComparator implements Comparator {
    final Hashtable depths;
    final DiagramSequence owner;

    DepthComparator(DiagramSequence owner, Hashtable depths) {
        this.owner = owner;
        this.depths = depths;
    }

    public int compare(Object obj1, Object obj2) {
        return ((Double)depths.get(obj1)).compareTo(
            (Double)depths.get(obj2));
    }
}

//
// Local Variables:
// mode: java
// End:
//
