package app.ui;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * The properties of a diagram in tabs: General (its name) and Documentation; subclasses add their
 * own tabs. OK in its dialog (a DialogHost) applies what changed as one undoable step.
 */
public class PropertiesPanelBase extends JPanel implements ActionListener {
    /** The diagram shown. */
    protected final Diagram model;

    private final JTabbedPane tabbedPane = new JTabbedPane();

    private final JTextField nameField = new JTextField(30);

    private final JTextArea documentationArea = new JTextArea(8, 30);

    public PropertiesPanelBase(Diagram diagram) {
        super(new BorderLayout());
        model = diagram;
        Translator translator = Translator.getInstance();
        setName(translator.translate("Diagram Properties"));
        JPanel general = new JPanel(new BorderLayout(4, 0));
        general.setBorder(PanelBorders.panelBorder);
        JPanel nameRow = new JPanel(new BorderLayout(4, 0));
        nameRow.add(new JLabel(translator.translate("Name: ")), BorderLayout.WEST);
        nameRow.add(nameField, BorderLayout.CENTER);
        general.add(nameRow, BorderLayout.NORTH);
        tabbedPane.addTab(translator.translate("General"), general);
        tabbedPane.addTab(translator.translate("Documentation"), new JScrollPane(documentationArea));
        add(tabbedPane, BorderLayout.CENTER);
        // Runs in the constructor, before a subclass's own fields are initialised; an override
        // must not rely on them.
        refresh();
    }

    protected JTabbedPane getTabbedPane() {
        return tabbedPane;
    }

    /**
     * Shows the diagram's values.
     */
    protected void refresh() {
        // model must be a ContentNode; any other Diagram makes this cast throw ClassCastException.
        ContentNode diagram = (ContentNode) model;
        nameField.setText(diagram.getName());
        documentationArea.setText(diagram.getPlainDocumentation());
    }

    /**
     * Stores the values that changed, adding a step for each to the batch (none with no batch).
     */
    protected void applyChanges(CommandBatch batch, ChangeTracker tracker) {
        ContentNode diagram = (ContentNode) model;
        // The tracked change is built before the setter runs, because PropertyChange reads the old
        // value when it is created.
        if (!ModelPage.sameText(nameField.getText(), diagram.getName())) {
            // Without a batch the value is still set, only not recorded for undo.
            if (batch != null) {
                batch.add(tracker.track(new PropertyChange(diagram, "name", String.class)));
            }
            diagram.setName(nameField.getText());
        }
        // Compared against the plain documentation, the same form refresh put into the area.
        if (!ModelPage.sameText(documentationArea.getText(), diagram.getPlainDocumentation())) {
            if (batch != null) {
                batch.add(tracker.track(new PropertyChange(diagram, "plainDocumentation", String.class)));
            }
            diagram.setPlainDocumentation(documentationArea.getText());
        }
    }

    /**
     * OK: applies the changes and records them in the edit history as one step.
     */
    public void actionPerformed(ActionEvent event) {
        // The edits share one tracker, so the batch becomes a single undo step.
        ChangeTracker tracker = ChangeTracker.current();
        CommandBatch batch = new CommandBatch(9);
        applyChanges(batch, tracker);
        // An OK with nothing changed adds no empty step to the history.
        if (batch.size() > 0) {
            tracker.record(batch);
        }
    }
}
