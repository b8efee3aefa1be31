/*
 * Comparator that orders model elements by nickname for the glossary export. Null nicknames sort
 * before non-null ones, and two nulls compare equal. Any exception while casting or reading is
 * logged and the pair is treated as equal.
 */
package app.ui;

import java.util.Comparator;

class NicknameComparator implements Comparator {
    final GlossaryDiagramHandler handler;

    NicknameComparator(GlossaryDiagramHandler handler) {
        this.handler = handler;
    }

    public int compare(Object o1, Object o2) {
        int result = 0;

        try {
            String s1 = ((ModelElement) o1).getNickname();
            String s2 = ((ModelElement) o2).getNickname();

            if (s1 != null) {
                result = s2 == null ? 1 : s1.compareTo(s2);
            } else if (s2 != null) {
                result = -1;
            }
        } catch (Exception ex) {
            Logger.logException(ex);
        }

        return result;
    }
}
