package app.ui;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * Shows a jump-list entry by its use case's nickname, with the project it comes from when that
 * is another one.
 */
public class UseCaseCellRenderer extends DefaultListCellRenderer {
    private final ModelSession session;

    public UseCaseCellRenderer(ModelSession session) {
        this.session = session;
    }

    /**
     * The entry's nickname (its name when nickname is false); with qualified, an entry of another
     * session than the given one is followed by that session's name.
     */
    public static String getDisplayText(UseCaseEntry entry, boolean nickname, boolean qualified, ModelSession session) {
        String text = nickname ? entry.useCase.getNickname() : entry.useCase.getName();
        // Sessions are compared by identity, so entries of the given session get no suffix. A
        // session without a name adds none either.
        if (qualified && entry.session != session && entry.session.getName() != null) {
            text = text + " (" + entry.session.getName() + ")";
        }
        return text;
    }

    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
            boolean cellHasFocus) {
        // Values that are not entries are shown as they are. List entries always show the nickname
        // and may add a project suffix.
        Object shown = value instanceof UseCaseEntry ? getDisplayText((UseCaseEntry) value, true, true, session) : value;
        return super.getListCellRendererComponent(list, shown, index, isSelected, cellHasFocus);
    }
}
