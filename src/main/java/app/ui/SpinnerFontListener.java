package app.ui;

import javax.swing.JSpinner;

/**
 * Shows a changed font size in the font size spinner.
 */
class SpinnerFontListener implements FontSizeListener {
    final JSpinner spinner;

    SpinnerFontListener(GridDiagramPaneBuilder builder, JSpinner spinner) {
        this.spinner = spinner;
    }

    public void applyFontSize(float fontSize) {
        // Compared as whole points, so 11.7 and 11 count as equal and leave the spinner alone.
        if (((Number) spinner.getValue()).intValue() != (int) fontSize) {
            spinner.setValue(Integer.valueOf((int) fontSize));
        }
    }
}
