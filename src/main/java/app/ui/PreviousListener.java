package app.ui;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Moves the selection to the previous diagram. When there is none, just the button is disabled
 * rather than the whole view.
 */
class PreviousListener implements ActionListener {
    final NavigationControls navigator;

    PreviousListener(NavigationControls navigator) {
        this.navigator = navigator;
    }

    public void actionPerformed(ActionEvent event) {
        MatrixItem previous = navigator.getPreviousDiagram();
        if (previous == null) {
            if (event.getSource() instanceof Component) {
                ((Component) event.getSource()).setEnabled(false);
            }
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
