package app.ui;

import javax.swing.JOptionPane;

/**
 * The topics panel of the main window; it tells the user of a failed load in a message.
 */
public class TopicsView extends TopicsPanel {
    public TopicsView(TopicsContext context) {
        super(context);
    }

    @Override
    protected void showError(int type) {
        DialogUtil.showMessageDialog(this, Localizer.getInstance().translate(
                "The topics of this diagram cannot be loaded: the topic server does not answer."),
                Localizer.getInstance().translate("Topics"), JOptionPane.ERROR_MESSAGE);
    }
}
