package app.ui;

import java.util.Comparator;

/**
 * Compares by name. Non-diagram pairs count as equal.
 */
class NameComparator implements Comparator {
    final SubDiagramList list;

    NameComparator(SubDiagramList list) {
        this.list = list;
    }

    public int compare(Object obj1, Object obj2) {
        if (obj1 instanceof ContentNode &&
            obj2 instanceof ContentNode) {
            String name1 = ((ContentNode)obj1).getName();
            String name2 = ((ContentNode)obj2).getName();
            // A diagram without a name sorts as an empty name.
            return String.valueOf(name1 == null ? "" : name1).compareTo(name2 == null ? "" : name2);
        }
        return 0;
    }
}

//
// Local Variables:
// mode: java
// End:
//
