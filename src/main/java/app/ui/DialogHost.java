package app.ui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * A content with OK and Cancel below it, shown in a DialogWindow: OK hands the press on to the
 * content when it listens for it (an ActionListener) and closes, Cancel closes.
 */
public class DialogHost extends DialogContent implements ActionListener {
    /**
     * Compared with showModal's result; -1 from closing the window counts as not OK.
     */
    private static final int OK = 0;

    private static final int CANCEL = 1;

    private final DialogWindow window;

    private final JButton okButton;

    private JComponent content;

    /**
     * All buttons send their presses to this host, which tells them apart by their source.
     */
    private DialogHost(Component root, boolean modal) {
        super();
        setLayout(new BorderLayout());
        window = DialogWindow.create(root, modal, 4);
        Translator translator = Translator.getInstance();
        okButton = new JButton(translator.translate("OK"));
        okButton.addActionListener(this);
        JButton cancelButton = new JButton(translator.translate("Cancel"));
        cancelButton.addActionListener(this);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(okButton);
        buttons.add(cancelButton);
        add(buttons, BorderLayout.SOUTH);
        setResizable(true);
    }

    public static DialogHost create(Component root, boolean modal) {
        return new DialogHost(root, modal);
    }

    /**
     * The content shown above the buttons; its name is the dialog's title.
     */
    public void setContent(JComponent content) {
        // Removes any earlier content so only one sits in the centre.
        if (this.content != null) {
            remove(this.content);
        }
        this.content = content;
        add(content, BorderLayout.CENTER);
        setTitle(content.getName());
    }

    /**
     * Enables OK: a content that may not change what it shows is shown with OK disabled.
     */
    public void setOkEnabled(boolean enabled) {
        okButton.setEnabled(enabled);
    }

    /**
     * Shows the dialog; a modal one returns when it is closed, true when OK closed it.
     */
    public boolean showDialog() {
        // The content is put in the window at show time, so a title or size set after setContent
        // still applies.
        window.setContent(this);
        return window.showModal() == OK;
    }

    public void actionPerformed(ActionEvent event) {
        if (event.getSource() == okButton) {
            // The content acts on OK before the window closes, while its fields are still shown.
            if (content instanceof ActionListener) {
                ((ActionListener) content).actionPerformed(event);
            }
            // OK always closes, whether or not the content listens.
            close(OK);
        } else {
            close(CANCEL);
        }
    }
}
