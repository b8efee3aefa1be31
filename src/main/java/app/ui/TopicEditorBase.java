package app.ui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * The editor of a new topic: a subject and a text, posted to the topic service on the shown
 * diagram, about the selected shape, or about the middle of the diagram's view when none is
 * selected.
 */
public abstract class TopicEditorBase extends JPanel {
    private final TopicsContext context;

    final JTextField subjectField = new JTextField();

    final JTextArea textArea = new JTextArea(3, 20);

    protected TopicEditorBase(TopicsContext context) {
        super(new BorderLayout(0, 4));
        this.context = context;
        Localizer localizer = Localizer.getInstance();
        subjectField.setToolTipText(localizer.translate("Subject"));
        textArea.setLineWrap(true);
        textArea.setWrapStyleWord(true);
        JButton post = new JButton(localizer.translate("Post"));
        post.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                post();
            }
        });
        JButton cancel = new JButton(localizer.translate("Cancel"));
        cancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                onCancel();
            }
        });
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT, 4, 0));
        buttons.add(post);
        buttons.add(cancel);
        add(subjectField, BorderLayout.NORTH);
        add(new JScrollPane(textArea), BorderLayout.CENTER);
        add(buttons, BorderLayout.SOUTH);
    }

    public void reset() {
        subjectField.setText("");
        textArea.setText("");
    }

    @Override
    public void requestFocus() {
        subjectField.requestFocus();
    }

    /**
     * Posts the topic; the service's new topic goes to onTopicCreated, a failure is shown.
     */
    void post() {
        // A blank subject posts nothing, and neither does a refusal from checkService for this
        // panel.
        if (subjectField.getText().trim().length() == 0 || !context.checkService(this)) {
            return;
        }
        ContentNode diagram = context.getActiveDiagram();
        Document2 shape = context.getSelectedShape();
        // With no selected shape the id list is empty, and the topic is pinned to a point instead.
        String[] elementIds = shape == null ? new String[0] : new String[] {shape.getId()};
        int x;
        int y;
        if (shape != null) {
            // The centre of the shape: x 100 and width 50 give 125.
            x = shape.getX() + shape.getWidth() / 2;
            y = shape.getY() + shape.getHeight() / 2;
        } else {
            // The view rectangle is in zoomed pixels; dividing by the scale gives diagram
            // coordinates. At zoom 200, a view centre of 400 becomes 200.
            Rectangle view = diagram.getCanvas().getScrollPane().getViewport().getViewRect();
            double scale = diagram.getZoom() / 100.0;
            x = (int) ((view.x + view.width / 2) / scale);
            y = (int) ((view.y + view.height / 2) / scale);
        }
        Topic topic = context.getTopicService().postTopic(context.getModelId(), diagram.getId(), subjectField.getText(),
                textArea.getText(), elementIds, x, y);
        if (topic == null) {
            DialogUtil.showMessageDialog(this, Localizer.getInstance().translate("The topic could not be posted to the topic server."),
                    Localizer.getInstance().translate("Topics"), JOptionPane.ERROR_MESSAGE);
        } else {
            // The fields are cleared only after a successful post; after a failure the typed text
            // stays for another try.
            reset();
            onTopicCreated(topic);
        }
    }

    protected abstract void onTopicCreated(Topic topic);

    protected abstract void onCancel();
}
