/*
 * Orders SortKeyHolder objects by the natural string order of their sort keys, for use wherever a
 * Comparator is needed.
 */
package app.ui;

import java.util.Comparator;

class SortKeyComparator implements Comparator {

    final ImportSettings owner;

    SortKeyComparator(ImportSettings aOwner) {
        this.owner = aOwner;
    }

    @Override
    public int compare(Object a, Object b) {
        int result = 0;
        try 
        {
            SortKeyHolder theMssc1 = (SortKeyHolder) a;
            SortKeyHolder theMssc2 = (SortKeyHolder) b;
            String theKey1 = theMssc1.getSortKey();
            String theKey2 = theMssc2.getSortKey();
            result = theKey1.compareTo(theKey2);
        } catch (Exception aex) {
            // Any exception, such as a ClassCastException for another type or a
            // NullPointerException for a null key, is logged and the pair compares as 0.
            Logger.log(aex);
        }        
        return result;
    }
}
