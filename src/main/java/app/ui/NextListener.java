package app.ui;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Moves the selection to the next diagram. When there is none, just the button is disabled.
 */
class NextListener implements ActionListener {
    final NavigationControls navigator;

    NextListener(NavigationControls navigator) {
        this.navigator = navigator;
    }

    public void actionPerformed(ActionEvent event) {
        MatrixItem next = navigator.getNextDiagram();
        if (next == null) {
            if (event.getSource() instanceof Component) {
                ((Component) event.getSource()).setEnabled(false);
            }
        }
        else {
            navigator.view.selectItem(next);
        }
    }

}

//
// Local Variables:
// mode: java
// End:
//
