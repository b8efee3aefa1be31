package app.ui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Dialog around one content panel with OK, Cancel and/or Close buttons; getResult shows it (if not
 * yet shown) and tells which button closed it, as a JOptionPane option.
 */
public class ModalDialog extends UIDialog {

    /**
     * Bit flags; combine with |, e.g. OK | CANCEL is 3.
     */
    public static final int OK = 1;
    public static final int CANCEL = 2;
    public static final int CLOSE = 4;

    /**
     * Stays CLOSED_OPTION until a button is pressed, also when the window is closed.
     */
    private int result = JOptionPane.CLOSED_OPTION;

    private boolean shown;

    private ModalDialog(Window owner, boolean modal, int buttons) {
        super(owner);
        setModal(modal);
        // Closing the window disposes it and leaves result untouched.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        Localizer localizer = Localizer.getInstance();
        // Buttons always appear in the order OK, Cancel, Close, whatever the flags' order.
        if ((buttons & OK) != 0)
            buttonPanel.add(button(localizer.translate("OK"), JOptionPane.OK_OPTION));
        if ((buttons & CANCEL) != 0)
            buttonPanel.add(button(localizer.translate("Cancel"), JOptionPane.CANCEL_OPTION));
        if ((buttons & CLOSE) != 0)
            buttonPanel.add(button(localizer.translate("Close"), JOptionPane.CLOSED_OPTION));
        getContentPane().add(buttonPanel, BorderLayout.SOUTH);
    }

    public static ModalDialog create(Component parent, boolean modal) {
        return create(parent, modal, OK | CANCEL);
    }

    public static ModalDialog create(Component parent, boolean modal, int buttons) {
        // A Window parent owns the dialog; otherwise its window ancestor, or no owner for null.
        Window owner = parent instanceof Window ? (Window) parent : (parent == null ? null : SwingUtilities.getWindowAncestor(parent));
        return new ModalDialog(owner, modal, buttons);
    }

    public void setContent(Component content) {
        getContentPane().add(content, BorderLayout.CENTER);
    }

    public void show() {
        // Set first, since super.show blocks until a modal dialog closes.
        shown = true;
        // Packed before placing, so centring uses the final size.
        pack();
        setLocationRelativeTo(getOwner());
        super.show();
    }

    public int getResult() {
        // A second call returns the stored result without showing again.
        if (!shown)
            show();
        return result;
    }

    private JButton button(String text, final int option) {
        JButton button = new JButton(text);
        button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // The pressed button's option is kept before the dialog goes away.
                result = option;
                dispose();
            }
        });
        return button;
    }
}
