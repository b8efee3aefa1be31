package app.ui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Asks for the path of a file to import: an editable box of paths, a Browse... button that picks a
 * file and puts it at the head of the box, and OK and Cancel.
 */
public class PathPickerOwner extends DialogContent {

    final Component parent;

    final JComboBox pathBox = new JComboBox();

    private final JButton browseButton;

    public PathPickerOwner(Component parent, String title) {
        this.parent = parent;
        setTitle(title);
        setLayout(new BorderLayout(6, 6));
        setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        // Editable so a path can be typed as well as picked with Browse...
        pathBox.setEditable(true);
        browseButton = new JButton(Translator.getInstance().translate("Browse..."));
        browseButton.addActionListener(new FileImportListener(this));
        JPanel row = new JPanel(new BorderLayout(6, 0));
        row.add(new JLabel(Translator.getInstance().translate("File")), BorderLayout.WEST);
        row.add(pathBox, BorderLayout.CENTER);
        row.add(browseButton, BorderLayout.EAST);
        add(row, BorderLayout.NORTH);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        JButton ok = new JButton(Translator.getInstance().translate("OK"));
        // pickPath treats only result 0 as accepted; Cancel closes with 2, and any result but 0
        // gives null.
        ok.addActionListener(e -> close(0));
        JButton cancel = new JButton(Translator.getInstance().translate("Cancel"));
        cancel.addActionListener(e -> close(2));
        buttons.add(ok);
        buttons.add(cancel);
        add(buttons, BorderLayout.SOUTH);
        setDialogSize(480, 130);
    }

    public JComboBox getPathBox() {
        return pathBox;
    }

    public JButton getBrowseButton() {
        return browseButton;
    }

    /**
     * The path in the box, null when it is empty.
     */
    public String getPath() {
        // The editor's item holds the typed text even before it is committed as the selection, so
        // a path typed without pressing Enter still counts.
        Object path = pathBox.getEditor().getItem();
        // Surrounding spaces are trimmed; a box holding only spaces gives null, like an empty one.
        return path == null || path.toString().trim().length() == 0 ? null : path.toString().trim();
    }

    /**
     * Shows the picker over parent; the path given, or null when cancelled or left empty.
     */
    public static String pickPath(Component parent, String title) {
        PathPickerOwner picker = new PathPickerOwner(parent, title);
        DialogWindow window = DialogWindow.create(parent, true, 4);
        window.setContent(picker);
        // The path is read after the modal window returns, so it is the box as the user left it.
        return window.showModal() == 0 ? picker.getPath() : null;
    }
}
