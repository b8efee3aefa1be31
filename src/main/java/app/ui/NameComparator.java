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
            if (name1 != null) {
                // A null second name makes compareTo throw here.
                return name1.compareTo(name2);
            }
            else {                    
                // When name1 is null and name2 is not, this compares name2 to null and throws.
                // Only two null names return 0.
                return name2 == null ? 0 : name2.compareTo(name1);
            }
        }
        return 0;
    }
}

//
// Local Variables:
// mode: java
// End:
//
