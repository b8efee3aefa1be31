package app.ui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ItemEvent;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * The use-case editor that the diagram area shows for a use case's description diagram (a
 * "UseCaseDescriptionDiagram" DiagramNode among the use case's sub-diagrams). Its header holds the
 * use case's name (Enter renames), the jump toggle that shows the jump list under the name while it
 * is on, and the previous/next buttons; below are the use case's flow of events (FlowEditorPanel)
 * and its details. A use case chosen in the
 * jump list or by previous/next opens in its own description diagram, made when it has none.
 */
public class UseCaseEditor extends JPanel implements SelectionView, TagEditor, PropertyHandler {
    public static final String DIAGRAM_TYPE = "UseCaseDescriptionDiagram";

    private final EditorView area;

    private final DiagramNode diagram;

    private final FeatureType useCase;

    private final ProjectContext project;

    final JTextField nameField;

    final JToggleButton jumpToggle;

    final UseCaseJumpPopup jumpPopup;

    final NavigationControls navigation;

    final UseCaseDetailsPanel details;

    final FlowEditorPanel flow;

    private final FlagHolder updating = new FlagHolder();

    public UseCaseEditor(EditorView area, DiagramNode diagram) {
        super(new BorderLayout());
        this.area = area;
        this.diagram = diagram;
        // Assumes the description diagram hangs under a FeatureType; any other parent model throws
        // ClassCastException.
        this.useCase = (FeatureType) diagram.getParentModel();
        this.project = diagram.getProject();
        // One flag governs the name field, the details and the flow editor: editing needs both an
        // editable area and a diagram that is not read-only.
        boolean editable = area.isActiveDiagramEditable() && !diagram.isReadOnly();
        Messages messages = Messages.getInstance();

        // The field shows the nickname, not the name, and Enter writes it back as the nickname.
        nameField = new JTextField(useCase.getNickname());
        nameField.setEditable(editable);
        jumpToggle = new JToggleButton(messages.translate("Jump"));
        jumpToggle.setToolTipText(messages.translate("Jump to use case"));
        jumpPopup = new UseCaseJumpPopup(new ProjectUseCaseProvider(project.getSession()), nameField, jumpToggle,
                new SelectionListener() {
                    public void itemSelected(MatrixItem item) {
                        selectItem(item);
                    }
                }, project);
        // While the jump list is on, the name field holds filter text. Turning the toggle off puts
        // the nickname back so that text is never kept as the name.
        jumpToggle.addItemListener(e -> {
            if (e.getStateChange() == ItemEvent.SELECTED) {
                jumpPopup.showPopup(null);
            } else {
                jumpPopup.hidePopup();
                nameField.setText(useCase.getNickname());
            }
        });
        // Insert and remove are the only text changes in a plain document; changedUpdate reports
        // attribute changes only.
        nameField.getDocument().addDocumentListener(new DocumentListener() {
            public void insertUpdate(DocumentEvent e) {
                filter();
            }

            public void removeUpdate(DocumentEvent e) {
                filter();
            }

            public void changedUpdate(DocumentEvent e) {
            }
        });
        // Renames only when the jump list is off and the field is editable, so filter text never
        // becomes the nickname.
        nameField.addActionListener(e -> {
            if (!jumpToggle.isSelected() && nameField.isEditable()) {
                useCase.setNickname(nameField.getText());
            }
        });

        navigation = new NavigationControls(project, useCase, this);
        JPanel buttons = new JPanel(new BorderLayout());
        buttons.add(jumpToggle, BorderLayout.WEST);
        JPanel steps = new JPanel();
        steps.add(navigation.getPreviousButton());
        steps.add(navigation.getNextButton());
        buttons.add(steps, BorderLayout.EAST);
        // Sets the previous/next buttons' state once at the start.
        navigation.updateButtons();

        JPanel header = new JPanel(new BorderLayout(4, 4));
        header.setBorder(UiBorders.PANEL);
        header.add(new JLabel(messages.translate("Use Case:")), BorderLayout.WEST);
        header.add(nameField, BorderLayout.CENTER);
        header.add(buttons, BorderLayout.EAST);
        add(header, BorderLayout.NORTH);

        details = new UseCaseDetailsPanel(useCase, project, this, this, updating, !editable, null);
        flow = new FlowEditorPanel(diagram, useCase, project.getSession(), nameField, this, this, editable);
        // Fills the flow editor before its component goes into the tabs.
        flow.reload();
        JTabbedPane tabs = new JTabbedPane();
        tabs.addTab(messages.translate("Flow of Events"), flow.getComponent());
        tabs.addTab(messages.translate("Details"), details.getComponent());
        add(tabs, BorderLayout.CENTER);
    }

    private void filter() {
        if (jumpToggle.isSelected()) {
            jumpPopup.setFilter(nameField.getText());
        }
    }

    public FeatureType getUseCase() {
        return useCase;
    }

    public DiagramNode getDiagram() {
        return diagram;
    }

    public ProjectContext getProject() {
        return project;
    }

    /** Shows the use case's details again, as the model now holds them. */
    public void reload() {
        // The details panel shares this flag and can tell a reload from user edits by it. The
        // finally block clears it even if a refresh throws.
        updating.setFlag(true);
        try {
            details.refresh();
            flow.commitAndReload();
        } finally {
            updating.setFlag(false);
        }
    }

    /** Writes the flow text being typed to the model and lets the flow editor go. */
    public void close() {
        // Commit comes before close so that text still being typed reaches the model.
        flow.commit();
        flow.close();
    }

    public void showDiagram(ContentNode shown) {
        area.showDiagram(shown);
    }

    /**
     * Opens the chosen use case in its description diagram.
     */
    public void selectItem(MatrixItem item) {
        ModelElement element = item.getMetaModelElement();
        if (element instanceof FeatureType) {
            // Items that are not use cases are ignored.
            showDiagram(descriptionOf((FeatureType) element));
        }
    }

    /**
     * The use case's description diagram; one is made among its sub-diagrams when it has none.
     */
    public static ContentNode descriptionOf(FeatureType useCase) {
        // Returns the first sub-diagram of the description type. Only when there is none is one
        // made, named by the nickname and added to the model, so this call can change the model.
        ContentNode[] diagrams = useCase.toSubDiagramArray();
        for (int i = 0; i < diagrams.length; i++) {
            if (DIAGRAM_TYPE.equals(diagrams[i].getDiagramType())) {
                return diagrams[i];
            }
        }
        ContentNode made = useCase.getModelRepository().createDiagram(DIAGRAM_TYPE);
        made.setName(useCase.getNickname());
        useCase.addSubDiagram(made);
        return made;
    }

    /**
     * The local area here is the text area, not the editor view field. Returns null on Cancel or
     * when the dialog is closed.
     */
    public String editText(Component parent, String title, String text) {
        JTextArea area = new JTextArea(text, 10, 40);
        area.setLineWrap(true);
        int answer = JOptionPane.showConfirmDialog(parent, new JScrollPane(area), title,
                JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);
        return answer == JOptionPane.OK_OPTION ? area.getText() : null;
    }
}
