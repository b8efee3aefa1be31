/*
 * Keeps the panel's previewEnabled flag in step with its checkbox and redraws: the current diagram
 * fitted to the pane when checked, the placeholder (by showing null) when unchecked.
 */
package app.ui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class PreviewToggleListener implements ItemListener {
    final PreviewPanel panel;

    PreviewToggleListener(PreviewPanel panel) {
        this.panel = panel;
    }

    public void itemStateChanged(ItemEvent event) {
        this.panel.previewEnabled = panel.previewCheckBox.isSelected();
        if (panel.previewEnabled) {
            panel.previewPane.show(panel.diagram, false);
        }
        else {
            panel.previewPane.show(null, false);
        }
    }
}

//
// Local Variables:
// mode: java
// End:
//
