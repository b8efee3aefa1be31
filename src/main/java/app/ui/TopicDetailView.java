package app.ui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DateFormat;

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * The messages of one topic, oldest first, under its subject and a Close link. Reading them marks
 * them read at the topic service.
 */
public abstract class TopicDetailView extends JPanel {
    private final Host context;

    private final Topic topic;

    final DefaultListModel<TopicMessage> messages = new DefaultListModel<TopicMessage>();

    final JList<TopicMessage> list = new JList<TopicMessage>(messages);

    /**
     * Loads the messages while the view is built, so the service is called on the constructing
     * thread.
     */
    protected TopicDetailView(Host context, TopicsPanel parent, Topic topic) {
        super(new BorderLayout());
        this.context = context;
        this.topic = topic;
        setOpaque(false);
        JLabel subject = new JLabel(topic.getSubject());
        LabelStyler.deriveFont(subject, 2.0f, Font.BOLD);
        ClickableTag close = new ClickableTag(Localizer.getInstance().translate("Close"));
        close.setLinkStyle(true);
        close.actionListeners().add(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                onClose();
            }
        });
        JPanel header = new JPanel(new BorderLayout());
        header.setOpaque(false);
        header.setBorder(BorderFactory.createEmptyBorder(6, 9, 6, 9));
        header.add(subject, BorderLayout.CENTER);
        header.add(close, BorderLayout.EAST);
        // Each cell is HTML: the author in bold and the short date and time, then the text on the
        // next line.
        list.setCellRenderer(new DefaultListCellRenderer() {
            public Component getListCellRendererComponent(JList l, Object value, int index, boolean selected, boolean focus) {
                TopicMessage message = (TopicMessage) value;
                // The author and the text are escaped so that markup in them shows as typed.
                String text = "<html><b>" + escape(message.getAuthorName()) + "</b> "
                        + DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(message.getDate()) + "<br>"
                        + escape(message.getText()) + "</html>";
                return super.getListCellRendererComponent(l, text, index, selected, focus);
            }
        });
        add(header, BorderLayout.NORTH);
        add(new JScrollPane(list), BorderLayout.CENTER);
        refresh(true);
    }

    /**
     * Only & and < are replaced, and line breaks become <br>: "a<b" gives "a&lt;b".
     */
    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace("\n", "<br>");
    }

    public Topic getTopic() {
        return topic;
    }

    /**
     * The message chosen in the list, or null.
     */
    public TopicMessage getSelectedMessage() {
        return list.getSelectedValue();
    }

    public void addMessage(TopicMessage message) {
        messages.addElement(message);
    }

    /**
     * Reads the messages again from the service, keeping the chosen one unless clearSelection.
     */
    public void refresh(boolean clearSelection) {
        TopicMessage[] loaded = context.getTopicService().loadMessages(topic.getId());
        // The service gives null when the call failed; the messages already shown stay then.
        if (loaded == null) {
            return;
        }
        // The selection is kept by position, not by message. An index past the new end selects
        // nothing.
        int selected = clearSelection ? -1 : list.getSelectedIndex();
        messages.clear();
        for (TopicMessage message : loaded) {
            messages.addElement(message);
        }
        if (selected >= 0 && selected < messages.size()) {
            list.setSelectedIndex(selected);
        }
    }

    /**
     * Scrolls to the last message, choosing it when select.
     */
    public void scrollToLatest(boolean select) {
        // An empty list gives -1, and nothing is scrolled or chosen.
        int last = messages.size() - 1;
        if (last >= 0) {
            list.ensureIndexIsVisible(last);
            if (select) {
                list.setSelectedIndex(last);
            }
        }
    }

    protected abstract void onClose();
}
