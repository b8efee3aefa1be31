package app.ui;

import java.awt.Component;

import javax.swing.JOptionPane;

/**
 * What the topic editors and views work in: the topic service and the diagram shown, with its
 * selected shape.
 */
public interface Host {
    TopicService getTopicService();

    ContentNode getActiveDiagram();

    Document2 getSelectedShape();

    /**
     * Whether a topic server is named; when none is, tells the user so over the given component.
     */
    default boolean checkService(Component parent) {
        // With a service named, this returns true and shows no dialog.
        if (getTopicService() != null) {
            return true;
        }
        // Both the message and the title go through the localizer before the dialog is shown.
        DialogUtil.showMessageDialog(parent, Localizer.getInstance().translate(
                "No topic server is named: set topics.server in topics.properties of the user folder."),
                Localizer.getInstance().translate("Topics"), JOptionPane.ERROR_MESSAGE);
        return false;
    }
}
