package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Moves the selection to the previous diagram. When there is none, the whole view is disabled
 * rather than just the button.
 */
class PreviousListener implements ActionListener {
    final NavigationControls navigator;

    PreviousListener(NavigationControls navigator) {
        this.navigator = navigator;
    }

    public void actionPerformed(ActionEvent event) {
        MatrixItem previous = navigator.getPreviousDiagram();
        if (previous == null) {
            navigator.view.setEnabled(false);
        }
        else {
            navigator.view.selectItem(previous);
        }
    }
}

//
// Local Variables:
// mode: java
// End:
//
