package app.ui;

import javax.swing.DefaultListModel;

/**
 * The entries of the jump list whose names start with the filter text (all without one).
 */
public class UseCaseListModel extends DefaultListModel {
    private UseCaseEntry[] entries = new UseCaseEntry[0];

    public void setEntries(UseCaseEntry[] entries) {
        // A null array counts as no entries.
        this.entries = entries == null ? new UseCaseEntry[0] : entries;
        // New entries are shown unfiltered.
        setFilter(null);
    }

    public void setFilter(String text) {
        removeAllElements();
        for (int i = 0; i < entries.length; i++) {
            // A trailing "*" turns the filter into a prefix of the nickname, so "Lo" keeps
            // "Login". Null or empty text keeps every entry.
            if (text == null || text.length() == 0 || ModelUtils.matches(text + "*", entries[i].useCase.getNickname())) {
                addElement(entries[i]);
            }
        }
    }

    public MatrixItem getUseCase(int index) {
        return ((UseCaseEntry) get(index)).useCase;
    }
}
