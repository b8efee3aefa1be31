package app.ui;

import java.awt.BorderLayout;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

/**
 * Shows a preview image of the selected diagram, with a checkbox to switch the preview on or off.
 */
class PreviewPanel extends JPanel {
    ContentNode diagram;
    boolean previewEnabled = true;
    JCheckBox previewCheckBox;
    PreviewImagePane previewPane;
    private DiagramListener listener;

    public PreviewPanel() {
        buildUi();
        addListeners();
    }

    private void addListeners() {
        previewCheckBox.addItemListener(new PreviewToggleListener(this));
        listener = new PreviewSelectionListener(this);
    }

    private void buildUi() {
        previewCheckBox = new JCheckBox(Translator.instance().
                                        translate("Show preview"));
        previewCheckBox.setSelected(previewEnabled);
        previewPane = new PreviewImagePane();

        setLayout(new BorderLayout());
        add(previewCheckBox, BorderLayout.NORTH);
        add(previewPane.scrollPane, BorderLayout.CENTER);
    }

    /**
     * With reload true, the listener is re-registered even for the same diagram. The listener
     * is removed from the old diagram before the reference changes, so only the current one is
     * watched.
     */
    public void setDiagram(ContentNode diagram, boolean reload) {
        if (this.diagram != diagram || reload) {
            if (this.diagram != null) {
                this.diagram.removeListener(listener);
            }
            this.diagram = diagram;
            if (previewCheckBox.isSelected()) {
                // The preview is always fitted to the pane (naturalSize false), whatever reload was.
                previewPane.show(this.diagram, false);
            }
            if (this.diagram != null) {
                this.diagram.addListener(listener);
            }
        }
    }

    public void refreshPreview() {
        previewPane.show(diagram, false);
    }

    public boolean isPreviewEnabled() {
        return previewEnabled;
    }

    /**
     * Changing the checkbox fires PreviewToggleListener, which also shows or clears the preview.
     */
    public void setPreviewEnabled(boolean enabled) {
        this.previewEnabled = enabled;
        previewCheckBox.setSelected(previewEnabled);
    }
}

//
// Local Variables:
// mode: java
// End:
//
