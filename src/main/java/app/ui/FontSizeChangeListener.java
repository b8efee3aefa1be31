package app.ui;

import javax.swing.JSpinner;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The font size spinner: sets the grid's font size.
 */
class FontSizeChangeListener implements ChangeListener {
    final JSpinner spinner;
    final ProjectContext project;
    final GridSettings settings;

    FontSizeChangeListener(GridDiagramPaneBuilder builder, JSpinner spinner, ModelSession session,
            ProjectContext project, GridSettings settings) {
        this.spinner = spinner;
        this.project = project;
        this.settings = settings;
    }

    public void stateChanged(ChangeEvent e) {
        // The value is read as a Number, so any numeric spinner model works. A fraction is dropped
        // by intValue.
        int size = ((Number) spinner.getValue()).intValue();
        settings.fontSize.set(size);
    }
}
