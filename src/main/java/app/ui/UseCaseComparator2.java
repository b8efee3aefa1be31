/*
 * Orders UseCaseEntry objects case-insensitively by the text UseCaseCellRenderer.getDisplayText
 * gives against the provider's project. Entries with null or empty text sort after all others, and
 * any argument that is not an entry compares as equal.
 */
package app.ui;

import java.util.Comparator;

class UseCaseComparator2 implements Comparator {
  UseCaseComparator2(ProjectUseCaseProvider provider) {
    this.provider = provider;
  }

  public int compare(Object o1, Object o2) {
    if (!(o1 instanceof UseCaseEntry) ||
        !(o2 instanceof UseCaseEntry)) return 0;

    UseCaseEntry ue1 = (UseCaseEntry)o1;
    UseCaseEntry ue2 = (UseCaseEntry)o2;
		String s1 = UseCaseCellRenderer.getDisplayText(ue1, true, false, provider.project);
		String s2 = UseCaseCellRenderer.getDisplayText(ue2, true, false, provider.project);

    // If both texts are empty the result is 0; if only s2 is empty, s1 comes first (-1).
    if (s2 == null || s2.length() == 0) return (s1 == null || s1.length() == 0) ? 0 : -1;
    else if (s1 == null || s1.length() == 0) return 1;
    else return s1.compareToIgnoreCase(s2);
  }

  final ProjectUseCaseProvider provider;
}
