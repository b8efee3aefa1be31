package app.ui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * The editor of a reply to a topic, or to one of its messages. Once the reply is posted the
 * callback runs; when the editor closes, by a post or Cancel, the complete callback runs.
 */
public abstract class ReplyEditor extends JPanel {
    private final Host context;

    /**
     * 3 rows, 20 columns; lines wrap at word ends.
     */
    final JTextArea textArea = new JTextArea(3, 20);

    /**
     * -1 until setTarget is called.
     */
    private int topicId = -1;

    private int messageId = -1;

    private Runnable callback;

    private Runnable completeCallback;

    protected ReplyEditor(Host context) {
        // 4 pixels between the text area and the buttons.
        super(new BorderLayout(0, 4));
        this.context = context;
        textArea.setLineWrap(true);
        textArea.setWrapStyleWord(true);
        JButton post = new JButton(Localizer.getInstance().translate("Post"));
        post.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                post();
            }
        });
        JButton cancel = new JButton(Localizer.getInstance().translate("Cancel"));
        cancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                onCancel();
            }
        });
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT, 4, 0));
        buttons.add(post);
        buttons.add(cancel);
        add(new JScrollPane(textArea), BorderLayout.CENTER);
        add(buttons, BorderLayout.SOUTH);
    }

    /**
     * The topic to reply to, and the message (-1: the topic itself).
     */
    public void setTarget(int topicId, int messageId) {
        this.topicId = topicId;
        this.messageId = messageId;
    }

    public void setCallback(Runnable callback) {
        this.callback = callback;
    }

    public void setCompleteCallback(Runnable completeCallback) {
        this.completeCallback = completeCallback;
    }

    @Override
    public void requestFocus() {
        textArea.requestFocus();
    }

    void post() {
        // Blank or whitespace-only text is not posted, nor is anything when the service check
        // fails; the text stays in the editor either way.
        if (textArea.getText().trim().length() == 0 || !context.checkService(this)) {
            return;
        }
        // The text is sent untrimmed.
        TopicMessage reply = context.getTopicService().postReply(topicId, messageId, textArea.getText());
        // A null reply means the post failed; the text is kept so the user can try again, and no
        // callback runs.
        if (reply == null) {
            DialogUtil.showMessageDialog(this, Localizer.getInstance().translate("The reply could not be posted to the topic server."),
                    Localizer.getInstance().translate("Topics"), JOptionPane.ERROR_MESSAGE);
        } else {
            onMessagePosted(reply);
        }
    }

    /**
     * Clears the editor and runs the callbacks.
     */
    protected void onMessagePosted(TopicMessage reply) {
        // Cleared before the callbacks run, so they see an empty editor.
        textArea.setText("");
        if (callback != null) {
            callback.run();
        }
        // The complete callback runs after callback, and on Cancel as well.
        complete();
    }

    protected void onCancel() {
        // Cancel runs only the complete callback, never callback.
        textArea.setText("");
        complete();
    }

    private void complete() {
        if (completeCallback != null) {
            completeCallback.run();
        }
    }
}
