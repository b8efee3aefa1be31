package app.ui;

import java.awt.BorderLayout;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * A details row of a multi-line text tagged value: a text area written when it loses the focus,
 * and a "..." button that edits the text in a window of its own (the editor's TagEditor).
 */
public class DiagramSection extends DetailSection {
    private final JTextArea area = new JTextArea(4, 20);

    private final JPanel panel = new JPanel(new BorderLayout());

    private DiagramSection(TaggedValueDefinition2 definition, TaggedValueOwner owner, TagEditor tagHandler,
            PropertyHandler propertyHandler, boolean readOnly) {
        super(definition, owner, propertyHandler, readOnly);
        area.setEditable(!readOnly);
        area.setLineWrap(true);
        area.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent e) {
                // Typed text is stored only when the area loses the focus.
                store(area.getText());
            }
        });
        JButton more = new JButton("...");
        // The button is disabled when read-only or when there is no TagEditor, so the listener
        // never calls a null tagHandler.
        more.setEnabled(!readOnly && tagHandler != null);
        more.addActionListener(e -> {
            String text = tagHandler.editText(panel, definition.getName(), area.getText());
            // A null result from the editor leaves the area and the stored value as they are.
            if (text != null) {
                area.setText(text);
                store(text);
            }
        });
        panel.setOpaque(false);
        panel.add(new JScrollPane(area), BorderLayout.CENTER);
        panel.add(more, BorderLayout.EAST);
        update();
    }

    public static DetailSection create(TaggedValueDefinition2 definition, TaggedValueOwner owner,
            ProjectContext context, FeatureType model, ComponentHolder holder, TagEditor tagHandler,
            PropertyHandler propertyHandler, FlagHolder updating, boolean readOnly, ChangeHandler changeHandler) {
        return new DiagramSection(definition, owner, tagHandler, propertyHandler, readOnly);
    }

    public JComponent getEditorComponent() {
        return panel;
    }

    /**
     * This only shows the text. Storing happens on focus loss or through the "..." button.
     */
    protected void show(String text) {
        area.setText(text);
    }
}
